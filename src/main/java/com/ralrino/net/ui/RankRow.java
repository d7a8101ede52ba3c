/*
 * Lays out one row of a ranking list as a scene2d Table, with one cell per added label. Cells
 * appear in the order addRank, addName and addScore are called, and each call appends a new cell,
 * so calling one of them twice adds a second column. Widths are fractions of the row's own width:
 * rank 0.2, name 0.4 and score 0.4, which together fill the row.
 */
package com.ralrino.net.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

class RankRow extends Table {

	private int rank;

	private Image head;

	private String name;

	private int score;

	private Image button;

	private Image background;
	private Array<Texture> equips;

	/**
	 * Each column keeps its own LabelStyle so the three can use different fonts; the font is set
	 * on the style before the label is built from it.
	 */
	private Label.LabelStyle ls_rank;
	private Label.LabelStyle ls_name;
	private Label.LabelStyle ls_score;

	public RankRow() {
		rank = 0;
		head = null;
		name = "";
		score = 0;
		equips = new Array<Texture>();
		button = null;

		ls_rank = new Label.LabelStyle();
		ls_name = new Label.LabelStyle();
		ls_score = new Label.LabelStyle();
	}

	public void addName(String name, BitmapFont font, Color color) {
		this.name = name;

		ls_name.font = font;

		Label label = new Label("", ls_name);
		label.setColor(color);
		label.setText(this.name);

		// percentWidth is measured against this row at layout time, so a 500-pixel row gives the
		// name cell 200 pixels, the rank cell 100 and the score cell 200.
		add(label).center().width(Value.percentWidth(0.4f, this));
	}

	public void addRank(int rank, BitmapFont font) {
		this.rank = rank;

		ls_rank.font = font;

		Label label = new Label("", ls_rank);
		label.setAlignment(Align.center);
		label.setText(String.valueOf(this.rank));

		add(label).width(Value.percentWidth(0.2f, this)).center();
	}

	public void addScore(int score, BitmapFont font) {
		this.score = score;

		ls_score.font = font;

		Label label = new Label("", ls_score);
		label.setAlignment(Align.center);
		label.setText(String.valueOf(this.score));

		add(label).width(Value.percentWidth(0.4f, this)).center();

	}

	/**
	 * addActorAt(0, ..) places the image behind the labels and outside the table cells, so layout
	 * neither positions nor sizes it. A null texture leaves the background unset.
	 */
	public void setBackground(TextureRegion texture) {
		if (texture != null) {
			background = new Image(texture);
			addActorAt(0, background);
		}
	}

}
