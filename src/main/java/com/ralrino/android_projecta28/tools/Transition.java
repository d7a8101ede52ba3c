/*
 * A Screen that stands between an outgoing screen and an incoming RalriNoScreen. transition()
 * allocates two framebuffers the size of the window. Each render draws the outgoing screen into
 * currFBO and the incoming one into nextFBO, then advances the tween manager. Subclasses animate
 * the two sprites in doTransition and finish the switch. With no outgoing screen, the switch
 * happens immediately.
 */
package com.ralrino.android_projecta28.tools;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.ralrino.android_projecta28.RalriNoMain;

/**
 *在同一个 Game 中两个 RalriNoScreen 之间转换
 */
public abstract class Transition implements Screen {
	/**
	 * Static, so the next transition() on any instance frees it.
	 */
	public static FrameBuffer disposeFBO = null;
	protected FrameBuffer currFBO;
	protected FrameBuffer nextFBO;
	protected RalriNoScreen s_in;
	protected Screen s_out = null;
	protected BsuEvent completeEvent = null;
	protected boolean transiting = false;
	protected TweenManager manager = null;
	protected Timeline tl_transation;
	protected SpriteBatch batch = null;
	protected Sprite currFBOSprite;
	protected Sprite nextFBOSprite;

	// 构造函数
	public Transition() {
		super();
		s_in = null;
		s_out = null;
		transiting = false;
		manager = new TweenManager();
		completeEvent = null;
		batch = new SpriteBatch();
	}

	@Override
	public void dispose() {
		manager.killAll();
		if (s_out != null)
			s_out.dispose();
		s_out = null;
		if (currFBO != null)
			currFBO.dispose();
		currFBO = null;
		currFBOSprite = null;
		// nextFBO 在下一次 transition() 时释放
		disposeFBO = nextFBO;
		System.out.println("Transition is dispose()  ==================");
	}

	protected abstract void doTransition();

	@Override
	public void hide() {

	}

	public boolean isTransiting() {
		return transiting;
	}

	@Override
	public void pause() {

	}

	// 绘制
	@Override
	public void render(float delta) {

		// Both framebuffers are created in transition(), so render must not run before it.
		if (s_out != null) {
			currFBO.begin();
			s_out.render(delta);
			currFBO.end();
		}
		if (s_in != null) {
			nextFBO.begin();
			s_in.render(delta);
			nextFBO.end();
		}
		if (manager != null)
			manager.update(delta);
	}

	public void reset() {
		setTransiting(false);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void resume() {

	}

	public void setTransiting(boolean trans) {
		this.transiting = trans;
	}

	@Override
	public void show() {

	}

	// 转换场景
	public void transition(Screen ss_out, RalriNoScreen ss_in) {
		// Lets Tween animate Sprite properties through SpriteAccessor, such as the BLENDING value
		// the subclasses use.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		this.s_in = ss_in;
		this.s_out = ss_out;
		if (disposeFBO != null) {
			System.out.println("disposeFBO dispose");
			disposeFBO.dispose();
			disposeFBO = null;
		}
		currFBO = new FrameBuffer(Pixmap.Format.RGB888, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight(), false);
		nextFBO = new FrameBuffer(Pixmap.Format.RGB888, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight(), false);
		currFBOSprite = new Sprite(currFBO.getColorBufferTexture());
		// Framebuffer textures are stored upside down in OpenGL, so the sprites are flipped
		// vertically.
		currFBOSprite.setScale(1, -1);
		nextFBOSprite = new Sprite(nextFBO.getColorBufferTexture());
		nextFBOSprite.setScale(1, -1);

		transiting = true;
		// Clears input so that no screen handles touches while the transition is running.
		Gdx.input.setInputProcessor(null);
		// No outgoing screen means nothing to animate: the incoming screen is shown at once and
		// both new buffers are freed.
		if (s_out == null) {
			RalriNoMain.game.setScreen(s_in);
			s_in.show();
			transiting = false;
			currFBO.dispose();
			nextFBO.dispose();
		} else {
			// Making this the active screen lets the game call its render every frame until the
			// subclass switches to s_in.
			RalriNoMain.game.setScreen(this);
			this.doTransition();
		}

	}

}
