/*
 * Holds two shared shader programs, created once when this class first loads.
 */
package com.ralrino.android_projecta28;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class OpenGL {

	static public ShaderProgram defaultShader = SpriteBatch.createDefaultShader();
	/**
	 * Built from an internal vertex shader file and fragment shader file.
	 */
	static public ShaderProgram fillShader = new ShaderProgram(Gdx.files.internal("temp/opengl/shader_fill.vert"), 
			Gdx.files.internal("temp/opengl/shader_fill.frag"));
	
}
