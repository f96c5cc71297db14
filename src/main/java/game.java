/*
 * Runs a grid-based ball-matching game on a full-screen MIDP canvas, together with its splash,
 * menu, level-select, high-score, help and about screens. A Runnable loop keeps requesting
 * repaints, and paint runs the timed splash before gamepaint draws whichever screen the GameScreen
 * field names. keyPressed, pointerPressed and pointerReleased change GameScreen and the highlight
 * flags that gamepaint reads. In play, a shot rises in a fixed slot until it touches a ball or the
 * top edge, AddNode attaches it and floods its same-coloured group, and groups of four or more are
 * cleared for points while balls of other colours beneath them fall. resetNewBall then reloads the
 * gun from a palette rebuilt by reset and decides win or loss; a win goes through DB_Update to
 * BallManiaDB, which holds per-level best scores and the unlock index.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * All game state lives in fields that gamepaint reads each frame and that the input handlers and
 * the level set-up methods write.
 */
public class game extends Canvas implements Runnable {

	/**
	 * Owning MIDlet, used to exit through notifyDestroyed and to pass platformRequest calls.
	 */
	MIDlet mid;

	int mStripCount = 5;

	int mSmallWidth;
	int mSmallHeight;
	/**
	 * Frames per ball and per blast animation; every frame index is taken modulo this value, so it
	 * must not exceed the five images loaded per colour in init.
	 */
	int mAniCount = 5;

	Image mImg_BG;
	Image ex;
	Image mImg_Button;
	Image mImg_Buttonselect;
	

	Image mImg_menu;
	Image mImg_newgame;
	Image mImg_newgamesel;
	Image mImg_timetakenselect;
	Image mImg_aboutusselect;
	Image mImg_helpselect;

	Image mImg_exit;
	Image mImg_exitselect;
	/**
	 * Indexed by colour code minus one, then by animation frame; init replaces rows 0 to 7 with
	 * eight-slot arrays but fills only slots 0 to 4, so frame indexes must stay below five.
	 */
	Image[][] Img_Ball;
	Image[] Img_Blasting;
	Image Img_GameGB;
	Image Img_GameOver;
	Image Img_GameOversel;
	Image Img_LevelComplete;
	Image Img_LevelCompletesel;
	Image Img_touch2Play;
	Image Img_touch2Playsel;
	Image Img_Gun;
	Image Img_aboutus;
	Image img_help;
	Image Img_Score;
	Image Img_arrow;
	Image Img_mulBall;
	Image Img_bubble;
	Image Img_bubble1;
	Image mImg_Fontstrip;
	Image[] mImg_sound;
	Image[] mImg_back;
	Image[] mImg_back1;
	Image img_devil;
	Image img_back;
	Image img_backselect;
	Image img_front;
	

	Image img_hp;
	Image img_abt;
	Image img_smallbg;
	Image mImg_timetaken;

	boolean press_left;
	boolean press_right;

	/**
	 * Zero-based level index from 0 to 9; it picks the rows and colour count in the set-up methods
	 * and the score slot mLevel + 1 in DB_Update.
	 */
	int mLevel;

	int current_score;

	/**
	 * Defaults that the constructor replaces with getWidth and getHeight before mygamereset copies
	 * them into mMaxX and mMaxY.
	 */
	int maxX = 240;
	int maxY = 320;

	int myscore;

	int backsel = 0;
	int menusel = 0;

	int soundSel = 0;
	int soundbuttonsel = 0;
	int gamepausecheck = 0;
	/**
	 * While nonzero, gamepaint will not attach a flying ball to the grid; the back actions set it
	 * to 1, and setNewLevel and setNewLevel1 set it back to 0.
	 */
	int gamenode = 0;
	int start = 0;
	int gameoversel = 0;
	int stageclear = 0;
	int score1 = 0;

	public boolean is_run = false;
	public Random mRand = new Random();

	int mMaxX;

	int mMaxY;

	int acc_x;
	int acc_y;
	int acc_z;

	/**
	 * Current screen, one of the constants below; gamepaint and every input handler branch on it.
	 */
	int GameScreen = 0;

	final int GameSplash = 0;
	final int GameMenu = 1;
	final int GamePlay = 2;
	final int GameOver = 3;
	final int GameLevelComplete = 4;
	final int GameStart=5;
	final int GameHighScore=6;
	final int GameHelp=7;
	final int GameAboutus=8;
	final int GameLevel=10;
	final int Levelcomp10=11;

	int mSpeed = 0;

	/**
	 * Grid indexed [i][j], where i picks the horizontal slot (x = i * (rectWidth + 1) + mStartX)
	 * and j the vertical one; shots travel up a fixed i and settle at higher j, and a ball at j =
	 * Constant.mColumn - 1 ends the game.
	 */
	Ball[][] mBall;
	/**
	 * Floating score label per cell: x and y place the text, vx holds the points shown, and a y of
	 * zero or less hides it.
	 */
	Score[][] mScore;
	/**
	 * Ball falling from a cell after a clear; its color is already zero-based, vy is the current
	 * fall speed, and it is drawn only while y is below mMaxY.
	 */
	Score[][] mFallBall;
	/**
	 * Ten background bubbles; vy is the upward speed in pixels per frame and vx only chooses
	 * between the two bubble images by parity.
	 */
	Score[] mBubble;

	/**
	 * Ball colour codes 1 to 8 as stored in Ball.color; 0 marks an empty cell in the drawing and
	 * matching code.
	 */
	final int RED = 1;
	final int GREEN = 2;
	final int BLUE = 3;
	final int BLACK = 4;
	final int PINK = 5;
	final int GRAY = 6;
	final int ORANGE = 7;
	final int VIOLET = 8;

	/**
	 * Cell size, set in mygamereset to the ball image size minus one, so the pitch rectWidth + 1
	 * equals the image width and neighbouring balls touch without overlapping.
	 */
	int rectWidth = 25;
	int rectHeight = 25;
	/**
	 * 1 while the shot is in flight, 0 while it waits in the gun; BallThrow sets it and
	 * resetNewBall clears it.
	 */
	int mSend = 0;

	/**
	 * mNewBall is the ball in the gun or in flight; mNewBallOld holds the queued colour, which
	 * resetNewBall promotes into mNewBall on each reload.
	 */
	Score mNewBall;
	Score mNewBallOld;

	/**
	 * Palette of colours still on the grid, one entry per occupied cell, so a colour's chance of
	 * being dealt grows with its count; its length equals the cell count, so reset cannot write
	 * past it.
	 */
	byte[] color = new byte[Constant.mColumn * Constant.mRow];
	byte colorCount;

	/**
	 * Number of same-coloured neighbours entered by recursive_ballcheck since AddNode zeroed it,
	 * which equals the group size minus one.
	 */
	int counter = 0;

	int mStartX = 50;

	int mStartY;

	/**
	 * Frame counter; ball animation and the waiting gun ball advance on every fourth value.
	 */
	int counter1;
	int counter2;

	int GunX = 0;
	/**
	 * Left x of the gun and of the ball drawn above it during play; keys move it by one
	 * arrow-image width and touches snap it to 24-pixel bands.
	 */
	int arrowsel;

	public Player[] soundplay;
	/**
	 * 0 plays effects, 1 mutes; toggled together with soundSel from the menu.
	 */
	private int sound;
	/**
	 * Restarted by resetTime in the constructor; paint reads its elapsed seconds to run the
	 * splash.
	 */
	TimerPuzzle time=new TimerPuzzle();
	int splashcheck;
	/**
	 * While true, run stops requesting repaints; any key press or touch on the canvas sets it back
	 * to false.
	 */
	public boolean threadstop = false;
	Image[] mTex_levellock;
	/**
	 * Highest unlocked level index as read from BallManiaDB; level button i is playable when i <=
	 * clearLevel.
	 */
	int clearLevel = 10;
	/**
	 * One-based highlighted level button, 0 for none; pointerReleased resets it to 0.
	 */
	public int levelmenu;
	Image levelbg;
	Image circle;
	Image mTex_cong;
	BallManiaDB db;
	Image mTex_level;
	int count;
	Image[] mTex_stage;
	Image mImg_stage;
	int scorepage = 1;
	Image[] up_down;
	Image[] moregame;

	int countmore;
	boolean platformRequested;

	/**
	 * Order matters: init loads the images before mygamereset reads the ball and gun sizes, and
	 * maxX and maxY take the canvas size before mygamereset copies them.
	 */
	public game(MIDlet m) {
		setFullScreenMode(true);
		mid = m;
		init();
		menusel = 1;
		DBCheck();
		maxX = getWidth();
		maxY = getHeight();
		time.resetTime();
		mygamereset();
	
	}

	/**
	 * When READ_db returns 0, seeds the database through INSERT_db, INSERT_LEVEL and writeScore
	 * before anything is read; clearLevel is then loaded in either case.
	 */
	public void DBCheck() {
		db = new BallManiaDB();
		if (db.READ_db() == 0) {
			db.INSERT_db("1");
			db.INSERT_LEVEL("0");
			db.writeScore();
		}
		clearLevel = db.READ_LEVEL();
	}

	/**
	 * Rebuilds every per-level object from scratch: both shot balls, the bubbles, and new mBall,
	 * mScore and mFallBall grids filled for mLevel, then rebuilds the palette and reloads the gun.
	 * Unlike setNewLevel it takes colours from the digits of the clock, and it sets GameSplash
	 * only when mLevel is below 1.
	 */
	public void mygamereset() {

		long time = System.currentTimeMillis();
		int i = 0;
		mMaxX = maxX;
		mMaxY = maxY;
		mNewBall = new Score(mMaxX / 2, mMaxY);

		mNewBallOld = new Score(mMaxX / 2, mMaxY);
		// Queued colour 1 to 3 from the clock; a time of 1000 ms gives 1000 % 3 + 1 = 2.
		mNewBallOld.color = (int) (time % 3) + 1;

		if (mLevel < 1) {
			GameScreen = GameSplash;
		}

		// Cell size follows the first ball image, so all ball images are expected to share that
		// size.
		rectWidth = Img_Ball[0][0].getWidth() - 1;
		rectHeight = Img_Ball[0][0].getHeight() - 1;

		mStartX = 0;

		mBall = new Ball[Constant.mRow][Constant.mColumn];
		mScore = new Score[Constant.mRow][Constant.mColumn];
		mFallBall = new Score[Constant.mRow][Constant.mColumn];

		mBubble = new Score[10];
		int p = 0;
		for (i = 0; i < 10; i++) {
			p = i + 1;
			// Bubbles start every 20 pixels across with speeds 20, 40, up to 200 pixels per frame;
			// gamepaint respawns each at the bottom with a speed of 1 to 10 once it passes y =
			// -100.
			mBubble[i] = new Score(p * 20, mMaxX + i * 10);
			mBubble[i].vy = p * 20;
			mBubble[i].vx = p % 2;
		}

		int row = 3;
		int color = 4;

		// row is the last filled j index, so row + 1 lines start filled, and color is how many
		// colour codes are dealt; level 0 fills j = 0..2 with codes 1 to 4, levels 8 and 9 fill j
		// = 0..7 with all eight, and any other value keeps the defaults 3 and 4.
		switch (mLevel) {
		case 0:
			row = 2;
			color = 4;
			break;
		case 1:
			row = 3;
			color = 5;
			break;
		case 2:
			row = 4;
			color = 5;
			break;
		case 3:
			row = 4;
			color = 6;
			break;
		case 4:
			row = 5;
			color = 6;
			break;
		case 5:
			row = 5;
			color = 7;
			break;
		case 6:
			row = 6;
			color = 7;
			break;
		case 7:
			row = 6;
			color = 8;
			break;
		case 8:
		case 9:
			row = 7;
			color = 8;
			break;
		}

		for (i = 0; i < Constant.mRow; i++) {

			mBall[i] = new Ball[Constant.mColumn];
			mScore[i] = new Score[Constant.mColumn];
			mFallBall[i] = new Score[Constant.mColumn];

			for (int j = 0; j < Constant.mColumn; j++) {

				mScore[i][j] = new Score(0, 0);
				mFallBall[i][j] = new Score(mMaxX, mMaxY);

				int n = abs(mRand.nextInt());

				if (j > row) {
					mBall[i][j] = new Ball(0);
				} else {
					// colours come from the digits of the current time
					n = (int) (time % 10);
					// Each cell consumes one decimal digit of the clock value, and the clock is
					// read again when fewer than two digits remain; 1234 yields 4, 3 and 2 and
					// then reloads.
					time /= 10;
					if (time < 10) {
						time = System.currentTimeMillis();
					}
					// The digit modulo the colour count gives a code from 1 to color; digit 7 with
					// 5 colours gives 7 % 5 + 1 = 3.
					int col = n % color;
					mBall[i][j] = new Ball(col + 1);
				}

				// Random start phase from 0 to 99 so the balls do not animate in step.
				mBall[i][j].ballAni = abs(mRand.nextInt() % 100);
			}
		}

		// reset must run after the grid is filled so the palette that resetNewBall deals from
		// holds this level's colours.
		reset();
		myscore = 0;

		mNewBall.x = mMaxX / 2;

		resetNewBall();

	}

	/**
	 * Restarts mLevel on the existing grid objects and goes straight to GamePlay; used to retry
	 * after game over and to advance after a cleared stage. It repeats the level table of
	 * mygamereset but takes colours from mRand. Because it ends in resetNewBall, the screen can
	 * change again if the new layout already counts as won or lost.
	 */
	void setNewLevel() {

		GameScreen = GamePlay;
		// The gun starts five arrow widths from the left edge.
		arrowsel = Img_arrow.getWidth() * 5;

		// Re-enables attaching shots, which the back actions disable.
		gamenode = 0;

		myscore = 0;
		int row = 3;
		int color = 4;

		switch (mLevel) {
		case 0:
			row = 2;
			color = 4;
			break;
		case 1:
			row = 3;
			color = 5;
			break;
		case 2:
			row = 4;
			color = 5;
			break;
		case 3:
			row = 4;
			color = 6;
			break;
		case 4:
			row = 5;
			color = 6;
			break;
		case 5:
			row = 5;
			color = 7;
			break;
		case 6:
			row = 6;
			color = 7;
			break;
		case 7:
			row = 6;
			color = 8;
			break;
		case 8:
		case 9:
			row = 7;
			color = 8;
			break;
		}

		for (int i = 0; i < Constant.mRow; i++) {
			for (int j = 0; j < Constant.mColumn; j++) {
				mScore[i][j].setScore(0, 0);
				mFallBall[i][j].setScore(mMaxX, mMaxY);
				int n = abs(mRand.nextInt());

				if (j > row) {
					mBall[i][j].setBall(0);
				} else {
					int col = n % color;
					mBall[i][j].setBall(col + 1);
				}

				mBall[i][j].ballAni = abs(mRand.nextInt() % 100);
			}
		}

		reset();

		mNewBall.x = mMaxX / 2;

		resetNewBall();

	}

	/**
	 * Builds the same layout as setNewLevel but stops on the GameStart prompt, and it redeals the
	 * queued colour from this level's palette before resetNewBall promotes it, so the first ball
	 * shown has a colour present on the board.
	 */
	void setNewLevel1() {

		GameScreen = GameStart;
		arrowsel = Img_arrow.getWidth() * 5;

		gamenode = 0;

		myscore = 0;
		int row = 3;
		int color = 4;

		switch (mLevel) {
		case 0:
			row = 2;
			color = 4;
			break;
		case 1:
			row = 3;
			color = 5;
			break;
		case 2:
			row = 4;
			color = 5;
			break;
		case 3:
			row = 4;
			color = 6;
			break;
		case 4:
			row = 5;
			color = 6;
			break;
		case 5:
			row = 5;
			color = 7;
			break;
		case 6:
			row = 6;
			color = 7;
			break;
		case 7:
			row = 6;
			color = 8;
			break;
		case 8:
		case 9:
			row = 7;
			color = 8;
			break;
		}

		for (int i = 0; i < Constant.mRow; i++) {
			for (int j = 0; j < Constant.mColumn; j++) {
				mScore[i][j].setScore(0, 0);
				mFallBall[i][j].setScore(mMaxX, mMaxY);
				int n = abs(mRand.nextInt());

				if (j > row) {
					mBall[i][j].setBall(0);
				} else {
					int col = n % color;
					mBall[i][j].setBall(col + 1);
				}

				mBall[i][j].ballAni = abs(mRand.nextInt() % 100);
			}
		}

		mNewBall.x = mMaxX / 2;

		reset();
		// Needs reset to have found at least one ball; with an empty palette the modulo would
		// divide by zero.
		mNewBallOld.color = this.color[abs(get_rand()) % colorCount];
		resetNewBall();
	}

	/**
	 * Loads every image and the two effect players from the jar. A failing image aborts the outer
	 * try, leaving that field and every later one null; the players have their own try, so a
	 * failure there leaves only the unset Player entries null.
	 */
	void init() {
		try {
			mImg_BG = Image.createImage("/gamebg.png");
			mImg_Fontstrip = Image.createImage("/fontstrip.png");
			int i = 0;
			Img_Ball = new Image[10][5];
			Img_Ball[0] = new Image[8];
			Img_Ball[1] = new Image[8];
			Img_Ball[2] = new Image[8];
			Img_Ball[3] = new Image[8];
			Img_Ball[4] = new Image[8];
			Img_Ball[5] = new Image[8];
			Img_Ball[6] = new Image[8];
			Img_Ball[7] = new Image[8];
			levelbg = Image.createImage("/lock_Screen.png");
			circle = Image.createImage("/circle.png");
			mTex_cong = Image.createImage("/congsalect.png");
			mTex_level = Image.createImage("/level1.png");
			mTex_stage = new Image[2];
			mTex_stage[0] = Image.createImage("/stage1.png");
			mTex_stage[1] = Image.createImage("/stage.png");
			mTex_levellock = new Image[2];
			mTex_levellock[0] = Image.createImage("/levellock.png");
			mTex_levellock[1] = Image.createImage("/levelse.png");
			mImg_back1 = new Image[1];
			mImg_back1[0] = Image.createImage("/back_arrow.png");
			mImg_stage = Image.createImage("/stage22.png");

			up_down = new Image[2];
			up_down[0] = Image.createImage("/down.png");
			up_down[1] = Image.createImage("/up.png");

			// Each colour row gets frames 0 to 4 from files named by the row letter and frame
			// digit.
			for (i = 0; i < 5; i++) {
				Img_Ball[0][i] = Image.createImage("/A0" + i + ".png");
			}
			for (i = 0; i < 5; i++) {
				Img_Ball[1][i] = Image.createImage("/B0" + i + ".png");
			}
			for (i = 0; i < 5; i++) {
				Img_Ball[2][i] = Image.createImage("/C0" + i + ".png");
			}
			for (i = 0; i < 5; i++) {
				Img_Ball[3][i] = Image.createImage("/D0" + i + ".png");
			}
			for (i = 0; i < 5; i++) {
				Img_Ball[4][i] = Image.createImage("/E0" + i + ".png");
			}
			for (i = 0; i < 5; i++) {
				Img_Ball[5][i] = Image.createImage("/F0" + i + ".png");
			}
			for (i = 0; i < 5; i++) {
				Img_Ball[6][i] = Image.createImage("/G0" + i + ".png");
			}
			for (i = 0; i < 5; i++) {
				Img_Ball[7][i] = Image.createImage("/H0" + i + ".png");
			}
			img_smallbg = Image.createImage("/smallbg.PNG");
			img_hp = Image.createImage("/help.png");
			img_abt = Image.createImage("/AboutUs.png");
			img_back = Image.createImage("/back_.png");
			img_backselect = Image.createImage("/back.png");
			img_front = Image.createImage("/front.png");

			Img_aboutus = Image.createImage("/about.png");
			mImg_aboutusselect = Image.createImage("/about_.png");
			img_help = Image.createImage("/help_.png");
			mImg_helpselect = Image.createImage("/help.png");

			Img_Blasting = new Image[5];
			Img_Blasting[0] = Image.createImage("/blast00.png");
			Img_Blasting[1] = Image.createImage("/blast01.png");
			Img_Blasting[2] = Image.createImage("/blast02.png");
			Img_Blasting[3] = Image.createImage("/blast03.png");
			Img_Blasting[4] = Image.createImage("/blast04.png");

			mImg_Button = Image.createImage("/bigbaronselect.png");
			mImg_Buttonselect = Image.createImage("/bigbar.png");

			mImg_menu = Image.createImage("/menu.png");
			mImg_newgame = Image.createImage("/newgame.png");
			mImg_newgamesel = Image.createImage("/new_g.png");
			mImg_exit = Image.createImage("/exit.png");
			ex = Image.createImage("/exigt.png");
			mImg_exitselect = Image.createImage("/exit_.png");
			mImg_timetaken = Image.createImage("/timetaken.png");
			mImg_timetakenselect = Image.createImage("/high_.png");

			Img_GameOver = Image.createImage("/gameover.png");

			Img_GameOversel = Image.createImage("/gameoverselect.png");

			Img_LevelComplete = Image.createImage("/stage.png");
			Img_LevelCompletesel = Image.createImage("/stage1.png");

			Img_touch2Play = Image.createImage("/touchsalect.png");
			Img_touch2Playsel = Image.createImage("/touch1.png");

			Img_Gun = Image.createImage("/gun.png");
			Img_Score = Image.createImage("/score.png");
			Img_mulBall = Image.createImage("/downimg.png");
			Img_bubble = Image.createImage("/bubble.png");
			Img_bubble1 = Image.createImage("/bubble1.png");
			Img_arrow = Image.createImage("/A00.png");
			img_devil = Image.createImage("/logo.png");

			moregame = new Image[2];
			moregame[0] = Image.createImage("/more1.png");

			mImg_sound = new Image[4];
			mImg_sound[0] = Image.createImage("/soundxon.png");
			mImg_sound[1] = Image.createImage("/soundsalect.png");
			mImg_sound[2] = Image.createImage("/soundxoff.png");
			mImg_sound[3] = Image.createImage("/soundoff.png");
			mImg_back = new Image[2];
			mImg_back[0] = Image.createImage("/back_.png");
			mImg_back[1] = Image.createImage("/back.png");

			try {
				soundplay = new Player[2];
				soundplay[0] = Manager.createPlayer(getClass()
						.getResourceAsStream("/g1.wav"), "audio/x-wav");
				soundplay[1] = Manager.createPlayer(getClass()
						.getResourceAsStream("/g2.wav"), "audio/x-wav");

			} catch (Exception e) {
				System.out.println("h ah ah" + e);
			}
		} catch (Exception e) {
			System.out.println("" + e);
		}
	}

	/**
	 * Returns x for positive input and -x otherwise; Integer.MIN_VALUE negates to itself and stays
	 * negative.
	 */
	int abs(int x) {
		if (x > 0) {
			return x;
		}
		return -x;
	}

	/**
	 * Draws a non-negative integer left to right from (x, y), advancing one glyph width per digit.
	 */
	void Draw_number(Graphics g, int no, int x, int y) {
		String strs = "" + no;

		// each digit is cut from a strip of ten glyphs
		for (int i = 0; i < strs.length(); i++) {
			int ch = strs.charAt(i);
			// For a 100-pixel strip each glyph is 10 wide, so digit 7 is the full-height slice
			// starting at x = 70; a new Image is created for every digit on every call.
			Image digit = Image.createImage(mImg_Fontstrip, (ch - '0')
					* mImg_Fontstrip.getWidth() / 10, 0, mImg_Fontstrip
					.getWidth()
					/ 10, mImg_Fontstrip.getHeight(), 0);
			g.drawImage(digit, x + i * digit.getWidth(), y, 0);
		}

	}

	protected void paint(Graphics g) {
		// splash sequence timed in seconds: logo, then title, then the game
		if(splashcheck!=8){
			// Clamped at 8 and frozen there once reached, so the timer is not read again after the
			// splash.
			splashcheck=Math.min(time.elapsedSeconds(), 8);
		}

		// Seconds 0 to 4 show the logo centred on black, 5 to 7 show the title image, and from 8
		// on gamepaint draws the game screens.
		if(splashcheck>=0 && splashcheck<5){
			g.setColor(0, 0, 0);
			g.fillRect(0, 0 , getWidth(), getHeight());
			g.drawImage(img_devil,getWidth()/2 , getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
		}

		if(splashcheck>=5 && splashcheck<8){
			g.drawImage(img_front,getWidth()/2 , getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);

			// From second 7 the input handlers already act on the menu, although the title image
			// is still shown.
			if(splashcheck==7){
				GameScreen=GameMenu;
			}
		}else if(splashcheck==8){
			// Catches the case where no frame was painted during second 7, so the menu still
			// appears.
			if(GameScreen==GameSplash){
				GameScreen=GameMenu;
			}
			gamepaint(g);

		}



	}

	
	
	/**
	 * Draws one frame and also advances all animation and physics: bubbles, ball frames, blasts,
	 * score labels, falling balls and the shot in flight, including its collision and attachment.
	 * The board is drawn first on every screen; menu, about, help, high-score, level-select and
	 * final screens cover it with mImg_BG, while game over, stage clear and the start prompt are
	 * overlays on it. Button highlights come from flags set by the pointer handlers.
	 */
	protected void gamepaint(Graphics g) {
		g.drawImage(mImg_BG, 0, 0, Graphics.TOP | Graphics.LEFT);
		int i = 0;
		for(i=0;i<10;i++){
			if((mBubble[i].vx%2)==0){
				g.drawImage(Img_bubble, mBubble[i].x, mBubble[i].y, Graphics.TOP | Graphics.LEFT);
			}else
				g.drawImage(Img_bubble1, mBubble[i].x, mBubble[i].y, Graphics.TOP | Graphics.LEFT);
			mBubble[i].y -= mBubble[i].vy;
			if(mBubble[i].y < -100)
			{
				// A bubble above y = -100 respawns at the bottom at a random x; p = 137 gives
				// speed 137 % 10 + 1 = 8 and Img_bubble1 because 137 is odd.
				int p = abs(mRand.nextInt()%mMaxX);
				mBubble[i].x = p;
				mBubble[i].y = mMaxY;
				mBubble[i].vy = p%10+1;
				mBubble[i].vx  = p % 2;
			}
				
			
		}

		counter1++;

		if ((counter1 % 4) == 0) {
			counter2++;
		}

		for (i = 0; i < Constant.mRow; i++) {
			for (int j = 0; j < Constant.mColumn; j++) {

				// ballAni wraps to 0 after passing 100 and advances every fourth frame; only
				// ballAni % mAniCount picks the image.
				if (mBall[i][j].ballAni > 100) {
					mBall[i][j].ballAni = 0;
				}
				if ((counter1 % 4) == 0) {
					mBall[i][j].ballAni++;
				}

				if (mBall[i][j].color > 0) {

					g
							.drawImage(Img_Ball[mBall[i][j].color - 1][mBall[i][j].ballAni
									% mAniCount], i * (rectWidth + 1)
									+ mStartX, j * (rectHeight + 1)
									+ mStartY, Graphics.TOP | Graphics.LEFT);
				} else if (mBall[i][j].animation > 0) {

					// Decremented before drawing, so a blast set to mAniCount shows frames 4, 3,
					// 2, 1 and 0 over five frames and then the cell is blank; each frame is
					// centred in the cell by half the size difference.
					mBall[i][j].animation--;

					g
							.drawImage(
									Img_Blasting[mBall[i][j].animation
											% mAniCount],
									i
											* (rectWidth + 1)
											+ mStartX
											+ (rectWidth - Img_Blasting[mBall[i][j].animation
													% mAniCount].getWidth()) / 2,
									j
											* (rectHeight + 1)
											+ mStartY
											+ (rectHeight - Img_Blasting[mBall[i][j].animation
													% mAniCount].getHeight())
											/ 2, Graphics.TOP | Graphics.LEFT);

				}
			}
		}

		for (i = 0; i < Constant.mRow; i++) {
			for (int j = 0; j < Constant.mColumn; j++) {
				// A label shows while its y is positive and climbs 25 pixels per frame, so one
				// started at y = 60 is drawn at 60, 35 and 10 and then hides.
				if (mScore[i][j].y > 0) {
					Draw_number(g, mScore[i][j].vx, mScore[i][j].x,
							mScore[i][j].y);

					mScore[i][j].y -= 25;

				}

				// Falling balls accelerate by 25 per frame from vy = 0, so one starting at y = 100
				// is drawn at 100, 100, 125, 175 and onward until it passes mMaxY; its frame index
				// borrows ballAni from the grid cell it left.
				if (mFallBall[i][j].y < mMaxY) {
					g.drawImage(Img_Ball[mFallBall[i][j].color][mBall[i][j].ballAni
							% mAniCount], mFallBall[i][j].x, mFallBall[i][j].y,
							Graphics.TOP | Graphics.LEFT);
					mFallBall[i][j].y += mFallBall[i][j].vy;

					mFallBall[i][j].vy += 25;
				}

			}
		}

		// The shot rises 20 pixels per frame; if it is already at or above y = 0 when a frame
		// starts, the gun is reloaded instead.
		if (mSend == 1) {
			if (mNewBall.y > 0) {
				mNewBall.vy = -20;
				mNewBall.y += mNewBall.vy;
			} else {
				resetNewBall();
			}

			for (i = 0; i < Constant.mRow; i++) {
				for (int j = 0; j < Constant.mColumn; j++) {
					// The first occupied cell overlapping the shot gets it attached in the cell
					// below through AddNode(i, j), and only while gamenode is 0; the break leaves
					// only the inner loop.
					if (mBall[i][j].color > 0
							&& Rect2RectIntersection(i * (rectWidth + 1)
									+ mStartX, j * (rectHeight + 1) + mStartY,
									rectWidth, rectHeight, mNewBall.x,
									mNewBall.y, rectWidth, rectHeight)
							&& gamenode == 0) {
						AddNode(i, j);
						break;
					}

				}
			}

			// the ball reached the top edge: attach it to the first row
			if (mStartY >= mNewBall.y) {
				// Reached in the frame the shot crosses mStartY; with mStartY at 0 a shot at y =
				// 15 moves to -5 here, and the first slot whose top-row rectangle overlaps it
				// receives the ball at j = 0 through AddNode(i, -1).
				for (i = 0; i < Constant.mRow; i++) {
					if (Rect2RectIntersection(i * (rectWidth + 1) + mStartX, 0
							* (rectHeight + 1) + mStartY, rectWidth,
							rectHeight, mNewBall.x, mNewBall.y, rectWidth,
							rectHeight)) {
						if (gamenode != 0) {
							break;
						}

						AddNode(i, -1);

						break;
					}
				}

			}
		}

		if (mNewBall.color > 0) {

			g.drawImage(Img_Ball[(mNewBall.color - 1) % 8][mNewBall.vx % 4],
					mNewBall.x, mNewBall.y, Graphics.TOP | Graphics.LEFT);
		}

		g.drawImage(Img_mulBall, 0, mMaxY - Img_mulBall.getHeight() - 18,
				Graphics.TOP | Graphics.LEFT);
		
		// The gun ball's frame index vx % 4 advances every frame in flight or when the ball is
		// empty, and every fourth frame while waiting; mNewBallOld.vx mirrors it.
		if (mSend != 0 || mNewBall.color <= 0 || (counter1 % 4) == 0) {
			mNewBall.vx++;

			mNewBallOld.vx = mNewBall.vx;
		}
		
		

		// Gun drawn at arrowsel with the loaded ball above it, plus the score label and the
		// current myscore.
		if (GameScreen == GamePlay) {
			g.drawImage(img_smallbg, 0, img_front.getHeight() - img_back.getHeight() + 1, Graphics.TOP | Graphics.LEFT);
			g
					.drawImage(
							Img_Ball[(mNewBall.color - 1) % 8][mNewBall.vx % 4],
							arrowsel, mMaxY - Img_Gun.getHeight() * 3 - 11,
							Graphics.TOP | Graphics.LEFT);
			g.drawImage(Img_Gun, arrowsel - 2,
					mMaxY - Img_Gun.getHeight() * 3, Graphics.TOP
							| Graphics.LEFT);
			g.drawImage(Img_Score, 0, mMaxY - Img_Score.getHeight() - 5,Graphics.TOP | Graphics.LEFT);
			Draw_number(g, myscore, Img_Score.getWidth() + 3, mMaxY
					- Img_Score.getHeight() - 7);
		}

		if (GameScreen == GameMenu) {

			g.drawImage(mImg_BG, 0, 0, Graphics.TOP | Graphics.LEFT);

			g.drawImage(mImg_menu, (getWidth() / 3), mMaxY / 16,Graphics.TOP | Graphics.LEFT);

			// Five button backgrounds stacked from y = 50 with a 10-pixel gap; the highlighted one
			// below is drawn at fixed y values 50, 104, 158, 212 and 266, which line up with these
			// only when the button image is 44 pixels tall.
			for (int z = 0; z < 5; z++) {
				g.drawImage(mImg_Button, (getWidth() / 2)
						- mImg_Button.getWidth() / 2, 50 + z
						* (mImg_Button.getHeight() + 10),Graphics.TOP | Graphics.LEFT);
			}

			g.drawImage(mImg_newgame, mMaxX / 2 - mImg_newgame.getWidth() / 2,
					mMaxY / 11 + mImg_newgame.getHeight(), Graphics.TOP
							| Graphics.LEFT);
			g.drawImage(mImg_timetaken, mMaxX / 2 - mImg_timetaken.getWidth()
					/ 2, mMaxY / 4 + Img_Score.getHeight(), Graphics.TOP
					| Graphics.LEFT);
			g.drawImage(Img_aboutus, mMaxX / 2 - Img_aboutus.getWidth() / 2,
					mMaxY / 2 + mImg_exit.getHeight() - Img_aboutus.getHeight()
							- 25, Graphics.TOP | Graphics.LEFT);
			g.drawImage(img_help, mMaxX / 2 - img_help.getWidth() / 2, mMaxY
					/ 2 + Img_Blasting[0].getHeight()
					+ img_help.getHeight() - 25, Graphics.TOP | Graphics.LEFT);
			g
					.drawImage(mImg_exit, mMaxX / 2 - mImg_exit.getWidth() / 2,
							mMaxY - Img_Blasting[0].getHeight()
									- Img_aboutus.getHeight() - 70,
							Graphics.TOP | Graphics.LEFT);
			g.drawImage(ex, 0, 0, Graphics.TOP | Graphics.LEFT);
			// soundSel 0 shows the on icon and 1 the off icon; while the icon is pressed, the
			// matching pressed variant is drawn over it.
			if (soundSel == 0) {
				g.drawImage(mImg_sound[0], 0, mMaxY - mImg_sound[0].getHeight(),
						Graphics.TOP | Graphics.LEFT);
			} else
				g.drawImage(mImg_sound[2], 0, mMaxY - mImg_sound[0].getHeight(),
						Graphics.TOP | Graphics.LEFT);

			switch (soundbuttonsel) {
			case 1:
				if (soundSel == 0) {
					g.drawImage(mImg_sound[1], 0, mMaxY
							- mImg_sound[0].getHeight(), Graphics.TOP
							| Graphics.LEFT);

				} else
					g.drawImage(mImg_sound[3], 0, mMaxY
							- mImg_sound[0].getHeight(), Graphics.TOP
							| Graphics.LEFT);
			}

			switch (menusel) {
			case 1:
				g.drawImage(mImg_Buttonselect, mMaxX / 2
						- mImg_Buttonselect.getWidth() / 2, 50,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(mImg_newgamesel, mMaxX / 2 - mImg_newgame.getWidth()
						/ 2, mMaxY / 11 + mImg_newgame.getHeight(),
						Graphics.TOP | Graphics.LEFT);
				break;
			case 2:
				g.drawImage(mImg_Buttonselect, mMaxX / 2
						- mImg_Buttonselect.getWidth() / 2, 104,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(mImg_timetakenselect, mMaxX / 2
						- mImg_timetaken.getWidth() / 2, mMaxY / 4
						+ Img_Score.getHeight(), Graphics.TOP | Graphics.LEFT);
				break;
			case 3:
				g.drawImage(mImg_Buttonselect, mMaxX / 2
						- mImg_Buttonselect.getWidth() / 2, 158,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(mImg_aboutusselect, mMaxX / 2
						- Img_aboutus.getWidth() / 2, mMaxY / 2
						+ mImg_exit.getHeight() - Img_aboutus.getHeight() - 25,
						Graphics.TOP | Graphics.LEFT);
				break;
			case 4:
				g.drawImage(mImg_Buttonselect, mMaxX / 2
						- mImg_Buttonselect.getWidth() / 2, 212,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(mImg_helpselect, mMaxX / 2
						- mImg_helpselect.getWidth() / 2, mMaxY / 2
						+ Img_Blasting[0].getHeight() + img_help.getHeight()
						- 1, Graphics.TOP | Graphics.LEFT);
				break;
			case 5:
				g.drawImage(mImg_Buttonselect, mMaxX / 2
						- mImg_Buttonselect.getWidth() / 2, 266,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(mImg_exitselect, mMaxX / 2 - mImg_exit.getWidth()
						/ 2, mMaxY - Img_Blasting[0].getHeight()
						- Img_aboutus.getHeight() - 70, Graphics.TOP
						| Graphics.LEFT);
				break;
			}

		}

		if (GameScreen == GameAboutus) {
			g.drawImage(mImg_BG, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(img_abt, 0, 0, Graphics.TOP | Graphics.LEFT);

			g.drawImage(img_back, mMaxX / 2 - Img_aboutus.getWidth() / 2 + 20,
					mMaxY / 2 + mImg_exit.getHeight() + 150, Graphics.TOP
							| Graphics.LEFT);
			switch (backsel) {
			case 1:
				g.drawImage(img_backselect,
						(mMaxX / 2 - img_back.getWidth() / 2), (mMaxY - img_back.getHeight()),
						Graphics.TOP | Graphics.LEFT);
				break;
			}
		}
		if (GameScreen == GameHelp) {
			g.drawImage(mImg_BG, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(img_hp, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(img_back, mMaxX/2-img_back.getWidth()/2 , mMaxY-img_back.getHeight(),
					Graphics.TOP | Graphics.LEFT);

			switch (backsel) {
			case 1:
				g.drawImage(img_backselect, mMaxX/2-img_back.getWidth()/2, mMaxY-img_back.getHeight(),
						Graphics.TOP | Graphics.LEFT);
				break;
			}

		}

		// Overlay on the frozen board; gameoversel highlights it while the panel is touched.
		if (GameScreen == GameOver) {

			g.drawImage(Img_GameOver, (mMaxX - Img_GameOver.getWidth()) / 2,
					(mMaxY * 2 / 3) - Img_GameOver.getHeight(), Graphics.TOP
							| Graphics.LEFT);

			switch (gameoversel) {

			case 1:
				g.drawImage(Img_GameOversel, (mMaxX - Img_GameOver.getWidth())
						/ 2, (mMaxY * 2 / 3) - Img_GameOver.getHeight(),
						Graphics.TOP | Graphics.LEFT);
				break;
			}
			g.drawImage(img_smallbg, 0, img_front.getHeight() - img_back.getHeight() + 1, Graphics.TOP | Graphics.LEFT);
		}
		if (GameScreen == GameLevelComplete) {

			g.drawImage(mImg_stage,mMaxX/2-mImg_stage.getWidth()/2 , mMaxY/2-mImg_stage.getHeight()/2, Graphics.TOP | Graphics.LEFT);
			g.drawImage(Img_LevelComplete, (mMaxX - Img_LevelComplete.getWidth()) / 2,
					(mMaxY * 2 / 3) - Img_LevelComplete.getHeight(), Graphics.TOP
							| Graphics.LEFT);

			switch (stageclear) {

			case 1:
				g.drawImage(Img_LevelCompletesel, (mMaxX - Img_LevelComplete.getWidth()) / 2,
						(mMaxY * 2 / 3) - Img_LevelComplete.getHeight(),
						Graphics.TOP | Graphics.LEFT);
				break;
			}

			g.drawImage(img_smallbg, 0, img_front.getHeight() - img_back.getHeight() + 1, Graphics.TOP | Graphics.LEFT);
		}
		if (GameScreen == GameStart) {

			g.drawImage(Img_touch2Play,
					(mMaxX - Img_touch2Play.getWidth()) / 2,
					(mMaxY - Img_touch2Play.getHeight()) / 2, Graphics.TOP
							| Graphics.LEFT);

			// the level label blinks
			if(count<30){
				g.drawImage(mTex_level, mMaxX/2-mTex_level.getWidth()/2-20, mMaxY/2+mTex_level.getHeight()+20,  Graphics.TOP| Graphics.LEFT);
				Draw_number(g, mLevel+1, mMaxX/2-mTex_level.getWidth()/2+mTex_level.getWidth(), mMaxY/2+mTex_level.getHeight()+20);
			}
			else{
				if(count==32){
					count=0;
				}
			}

			// The label shows while count is below 30 and hides at 30, 31 and 32; at 32 it is
			// zeroed and this increment makes it 1, giving a 32-frame blink.
			count++;

			switch (start) {
			case 1:
				g.drawImage(Img_touch2Playsel,
						(mMaxX - Img_touch2Play.getWidth()) / 2,
						(mMaxY - Img_touch2Play.getHeight()) / 2,
						Graphics.TOP | Graphics.LEFT);
				break;
			}
			g.drawImage(img_smallbg, 0, img_front.getHeight() - img_back.getHeight() + 1, Graphics.TOP | Graphics.LEFT);
		}
		if(GameScreen==GameHighScore){
			g.drawImage(mImg_BG, 0, 0, Graphics.TOP | Graphics.LEFT);			
			g.drawImage(mTex_level, mMaxX/2/2-mTex_level.getWidth()/2, 50, Graphics.TOP | Graphics.LEFT);
			g.drawImage(Img_Score, mMaxX/2+10, 50, Graphics.TOP | Graphics.LEFT);
		
			switch(scorepage){
			case 1:
				
				// Page 1 lists ranks 1 to 5 and page 2 ranks 6 to 10, each row 30 pixels below the
				// previous; scores are read from db.Read_Score on every frame.
				for(int q=1;q<=5;q++){
					Draw_number(g, q, mMaxX/2/2-10, 50+q*30);
				}
				for(int t=1;t<=5;t++){
					Draw_number(g, db.Read_Score(t), mMaxX/2+10, 50+t*30);
				}
				g.drawImage(up_down[0], mMaxX/2-up_down[0].getWidth()/2, mMaxY/2+up_down[0].getHeight()*3, Graphics.TOP | Graphics.LEFT);
				break;
			case 2:
				
				for(int q=6;q<=10;q++){
					// Rank 10 has two digits, so it starts 5 pixels further left.
					if(q==10){
						Draw_number(g, q, mMaxX/2/2-15, 50+(q-5)*30);
					}else
						Draw_number(g, q, mMaxX/2/2-10, 50+(q-5)*30);
				}
				for(int t=6;t<=10;t++){
					Draw_number(g, db.Read_Score(t), mMaxX/2+10, 50+(t-5)*30);
				}
				g.drawImage(up_down[1], mMaxX/2-up_down[0].getWidth()/2, mMaxY/2+up_down[0].getHeight()*3, Graphics.TOP | Graphics.LEFT);
				break;
			}
			g.drawImage(img_back, mMaxX/2-img_back.getWidth()/2, mMaxY-img_back.getHeight(),
					Graphics.TOP | Graphics.LEFT);
			switch (backsel) {
			case 1:
				g.drawImage(img_backselect, mMaxX/2-img_back.getWidth()/2, mMaxY-img_back.getHeight(),
						Graphics.TOP | Graphics.LEFT);
				break;
			}

		}
		if(GameScreen==GameLevel){

			g.drawImage(mImg_BG, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(levelbg, getWidth()/2-levelbg.getWidth()/2, getHeight()/2-levelbg.getHeight()/2 -45,
					Graphics.TOP |Graphics.LEFT);

			// two columns of level buttons, five rows
			for(i=0; i<10; i++){
				// Button i is centred at (80 + (i % 2) * 80, 50 + 53 * (i / 2)), so i = 5 sits at
				// (160, 156); unlocked buttons show their number, locked ones the lock image, and
				// levelmenu, one-based, places the selection ring.
				if(clearLevel>=i){
					g.drawImage(mTex_levellock[1],80+(i%2)*80, 50+53*(i/2), Graphics.HCENTER | Graphics.VCENTER);
					if(levelmenu!=0){
						g.drawImage(circle,80+(levelmenu-1)%2*80, 50+53*((levelmenu-1)/2), Graphics.HCENTER | Graphics.VCENTER);
						if(levelmenu<=9){
							Draw_number(g,levelmenu,75+((levelmenu-1)%2)*78, 40+53*((levelmenu-1)/2));
						}else{
							Draw_number(g,levelmenu,70+((levelmenu-1)%2)*78, 40+53*((levelmenu-1)/2));	
						}
					}
					if(i<9){
						if(i+1<=9){
							Draw_number(g,i+1,75+((i%2)*78), 40+(53*(i/2)));
						}
					}else{
						Draw_number(g,i+1,70+((i%2)*78), 40+(53*(i/2)));
					}

				}else{
					g.drawImage(mTex_levellock[0],80+(i%2)*80, 50+53*(i/2), Graphics.HCENTER | Graphics.VCENTER);

					if(levelmenu!=0){
						if(levelmenu>i)
							g.drawImage(circle,80+((levelmenu-1)%2)*80, 50+53*((levelmenu-1)/2), Graphics.HCENTER | Graphics.VCENTER);
					}
				}
				g.drawImage(img_back, mMaxX-img_back.getWidth(),mMaxY-img_back.getHeight(), Graphics.TOP | Graphics.LEFT);
				g.drawImage(moregame[0], 5 ,mMaxY-moregame[0].getHeight()*2 , Graphics.TOP | Graphics.LEFT);
				switch(backsel){
				case 1:
					g.drawImage(img_backselect,mMaxX-img_back.getWidth(),mMaxY-img_back.getHeight(), Graphics.TOP | Graphics.LEFT);
					break;
				}
			}



		}
		if(GameScreen==Levelcomp10){
			g.drawImage(mImg_BG, 0, 0, Graphics.TOP | Graphics.LEFT);

			g.drawImage(mTex_cong, maxX/2-mTex_cong.getWidth()/2,  maxY/2-mTex_cong.getHeight()/2, Graphics.TOP |Graphics.LEFT);	
			g.drawImage(img_back, mMaxX/3+15, (mMaxY-img_back.getHeight()-img_back.getHeight()), Graphics.TOP | Graphics.LEFT);
			switch(backsel){
			case 1:
				g.drawImage(img_backselect,mMaxX/3+15, (mMaxY-img_back.getHeight()-img_back.getHeight()), Graphics.TOP | Graphics.LEFT);
				break;
			}

		}
		if (press_left) {
			GunX -= 10;

		}

		if (press_right) {
			GunX += 10;

		}
		// Back arrow in the bottom-right corner on GamePlay, GameStart, GameLevelComplete and
		// GameOver.
		if(GameScreen==GamePlay||GameScreen==GameStart||GameScreen==GameLevelComplete||GameScreen==GameOver){
			g.drawImage(mImg_back1[0],maxX-mImg_back1[0].getWidth(),maxY-mImg_back1[0].getHeight(), Graphics.TOP | Graphics.LEFT);
			switch(backsel){
			case 1:
				g.drawImage(mImg_back1[0],maxX-mImg_back1[0].getWidth(),maxY-mImg_back1[0].getHeight(), Graphics.TOP | Graphics.LEFT);
				break;
			}
		}

	}

	/**
	 * Rebuilds the palette from the grid and clears every isChecked flag. AddNode calls it after
	 * each flood so the next flood starts unvisited, and after a clear so new shots are dealt only
	 * colours still on the board. Duplicates are kept: three code-1 balls and one code-3 ball give
	 * [1, 1, 1, 3], so code 1 is dealt three times out of four.
	 */
	private void reset() {
		for (int i = 0; i < Constant.mColumn * Constant.mRow; i++) {
			color[i] = 0;
		}

		colorCount = 0;

		for (int i = 0; i < Constant.mRow; i++) {
			for (int j = 0; j < Constant.mColumn; j++) {
				if (mBall[i][j].color > 0) {
					color[colorCount] = (byte) mBall[i][j].color;
					colorCount++;
				}

				mBall[i][j].isChecked = false;
			}
		}
	}

	/**
	 * Places the shot's colour in cell (i, j + 1), just below the hit ball, or in the top row when
	 * j is -1. A counting flood runs first; counter > 2 means four or more connected balls, and
	 * only then a second flood with deletion runs. The match or miss sound plays when sound is 0,
	 * with player errors ignored, and the gun is reloaded last, which also checks for a win or
	 * loss.
	 */
	void AddNode(int i, int j) {

		mBall[i][j + 1].color = mNewBall.color;
		counter = 0;
		recursive_ballcheck(i, j + 1, mBall[i][j + 1].color, false);

		// Clears the isChecked marks left by the counting flood; without it the deleting flood
		// would stop at its first cell.
		reset();

		if (counter > 2) {

			if (sound == 0) {

				try {
					playSound(0);
				} catch (Exception e) {
				}
			}
			recursive_ballcheck(i, j + 1, mBall[i][j + 1].color, true);
			// Rebuilds the palette after the clear so the reload below deals only remaining
			// colours.
			reset();

		} else {

			if (sound == 0) {

				try {
					playSound(1);
				} catch (Exception e) {
				}

			}
		}

		resetNewBall();

	}

	/**
	 * Depth-first flood over cells of colour Color, stepping one cell in i or j, marking each cell
	 * isChecked so it is entered once, and adding one to counter per neighbour entered. With
	 * shouldDel it also clears, at each visited cell, that cell and every occupied cell below it
	 * in the same i slot. Always returns true; callers use only the side effects and must call
	 * reset afterwards to clear the marks.
	 */
	boolean recursive_ballcheck(int r, int c, int Color, boolean shouldDel) {
		if (mBall[r][c].isChecked)
			return true;

		mBall[r][c].isChecked = true;

		if (shouldDel) {

			// clear this ball and everything below it; balls of other colours fall
			for (int j = c; j < Constant.mColumn; j++) {
				if (mBall[r][j].color > 0) {
					mBall[r][j].animation = mAniCount;
					mScore[r][j].x = r * (rectWidth + 1) + mStartX;
					mScore[r][j].y = j * (rectHeight + 1) + mStartY;

					// Cells of another colour below the group fall for 200 points and get no
					// blast, matching cells blast for 100; a slot holding Color, another colour,
					// then Color from c downward scores 100 + 200 + 100 = 400.
					if (mBall[r][j].color != Color) {
						mFallBall[r][j].x = r * (rectWidth + 1) + mStartX;
						mFallBall[r][j].y = j * (rectHeight + 1) + mStartY;
						// Stored zero-based so gamepaint can index Img_Ball with it directly, and
						// clamped at 0.
						mFallBall[r][j].color = mBall[r][j].color - 1;
						mFallBall[r][j].vy = 0;
						if (mFallBall[r][j].color < 0) {
							mFallBall[r][j].color = 0;
						}
						mBall[r][j].animation = 0;
						mScore[r][j].vx = 200;
					} else {
						mScore[r][j].vx = 100;
					}
					mBall[r][j].color = 0;

					myscore += mScore[r][j].vx;

				}
			}
		}
		// Neighbours are tried in the order i - 1, i + 1, j - 1, j + 1; cells already cleared in
		// the delete pass hold 0 and are not entered.
		if (r > 0 && mBall[r - 1][c].color == Color && !mBall[r - 1][c].isChecked) {
			recursive_ballcheck(r - 1, c, Color, shouldDel);
			counter++;
		}

		if (r < Constant.mRow - 1 && mBall[r + 1][c].color == Color
				&& !mBall[r + 1][c].isChecked) {
			recursive_ballcheck(r + 1, c, Color, shouldDel);
			counter++;
		}

		if (c > 0 && mBall[r][c - 1].color == Color
				&& !mBall[r][c - 1].isChecked) {
			recursive_ballcheck(r, c - 1, Color, shouldDel);
			counter++;
		}

		if (c < Constant.mColumn - 1 && mBall[r][c + 1].color == Color
				&& !mBall[r][c + 1].isChecked) {
			recursive_ballcheck(r, c + 1, Color, shouldDel);
			counter++;
		}

		return true;
	}

	/**
	 * Returns the shot to the gun, promotes the queued colour and deals a new one, then scans the
	 * grid to decide whether the level is won, lost or still running, switching GameScreen and
	 * saving progress on a win.
	 */
	private void resetNewBall() {
		mNewBall.vx = mNewBall.vy = 0;

		// Centres the ball on a gun standing at mid-screen, independent of arrowsel; width 240,
		// gun 40 and ball 24 give x = 100 + 8 = 108.
		mNewBallOld.x = mNewBall.x = (mMaxX - Img_Gun.getWidth()) / 2
				+ (Img_Gun.getWidth() - Img_Ball[0][0].getWidth()) / 2;
		mNewBallOld.y = mNewBall.y = mMaxY - Img_Gun.getHeight()
				+ (Img_Gun.getHeight() - Img_Ball[0][0].getHeight()) / 2;

		mSend = 0;

		// Colour 1 is kept only when the palette is empty, which means the last reset found no
		// balls and the scan below reports a win.
		mNewBall.color = 1;

		if (colorCount > 0) {

			int n = abs(get_rand()) % colorCount;

			// Two-step queue: the waiting colour becomes the shot and a new one is dealt from the
			// palette, weighted by count.
			mNewBall.color = mNewBallOld.color;

			mNewBallOld.color = color[n];
		}

		// check won

		int gameState = 0;// no balls left: won
		// The scan stops at the first ball found in the last j slot; any other ball only marks the
		// level unfinished.
		for (int i = 0; i < Constant.mRow; i++) {
			if (gameState == 2) {
				break;
			}

			for (int j = 0; j < Constant.mColumn; j++) {
				if (gameState == 2) {
					break;
				}

				if (mBall[i][j].color > 0) {
					gameState = 1;// balls remain
					if (j == Constant.mColumn - 1) {
						gameState = 2;// reached the last row: lost
					}
				}
			}
		}

		if (gameState == 2) {
			GameScreen = GameOver;
		} else if (gameState == 0) {

			// Level index 9 is the last, so winning it shows the final screen instead of stage
			// clear; scores and unlock progress are saved on every win.
			if (mLevel == 9) {
				GameScreen = Levelcomp10;
			} else {

				GameScreen = GameLevelComplete;
			}
			DB_Update();
		}
	}

	/**
	 * Stores myscore in slot mLevel + 1 when it beats the saved value, and raises the unlock index
	 * when the level just won is at or above the unlocked one; with clearLevel 2, winning level
	 * index 2 stores 3 and unlocks button index 3. clearLevel is then reread from the database.
	 */
	public void DB_Update() {

		if (db.Read_Score(mLevel + 1) < myscore) {
			db.Update_Score(myscore, mLevel + 1);
		}

		if (mLevel >= clearLevel) {
			db.Update_Level("" + (mLevel + 1));
		}
		clearLevel = db.READ_LEVEL();
	}

	/**
	 * Ignored while a shot is in flight. Otherwise marks the shot launched and snaps its x to the
	 * left edge of the slot containing x1, clamped to the first and last slots; with a 24-pixel
	 * pitch and mStartX 0, x1 = 50 passes edges 0, 24 and 48 and stops at 72, so the ball goes to
	 * x = 48.
	 */
	void BallThrow(int x1, int y1) {
		if (mSend == 1) {
			return;
		}
		// snap the shot to the column under x1
		for (int i = 0; i < Constant.mRow; i++) {
			mSend = 1;
			if (x1 < mStartX) {

				mNewBall.x = mStartX;
				break;
			} else if (x1 < (i * (rectWidth + 1) + mStartX)) {
				mNewBall.x = (i - 1) * (rectWidth + 1) + mStartX;
				break;
			}
			// No slot edge lay to the right of x1, so the shot goes to the last slot.
			if (i == Constant.mRow - 1) {
				mNewBall.x = i * (rectWidth + 1) + mStartX;
			}
		}
	}

	/**
	 * Handles keys by screen, using getGameAction for directions and fire and the raw codes -6 and
	 * -7 for extra actions: -7 goes back, and -6 toggles sound on the menu or opens the more-games
	 * page on level select. Any key first resumes the repaint loop.
	 */
	public void keyPressed(int keyCode) {
		if(threadstop){
			threadstop=false;
		}
		int key = getGameAction(keyCode);

		switch (GameScreen) {
		case GameMenu:
			switch (key) {
			case UP:
				if (menusel == 1) {
					menusel = 5;
				} else {
					menusel--;
				}
				break;
			case DOWN:
				if (menusel == 5) {
					menusel = 1;
				} else {
					menusel++;
				}
				break;

			case FIRE:
				if (menusel == 1) {
					gamenode = 0;
					levelmenu = 1;

					GameScreen = GameLevel;
				}
				if (menusel == 2) {
					scorepage = 1;
					GameScreen = GameHighScore;
				}
				if (menusel == 3) {

					GameScreen = GameAboutus;
				}
				if (menusel == 4) {

					GameScreen = GameHelp;
				}
				if (menusel == 5) {
					mid.notifyDestroyed();
				}
			}

			if (keyCode == -6) {

				if (soundSel == 0) {

					soundSel = 1;
					sound = 1;

					

				} else {
					soundSel = 0;
					sound = 0;
					

				}
			}
			if (keyCode == KEY_STAR) {

				if (soundSel == 0) {

					soundSel = 1;
					sound = 1;

					

				} else {
					soundSel = 0;
					sound = 0;
					

				}
			}

			break;

		case GamePlay:
			switch (key) {
			case LEFT:
				if (arrowsel <= 0) {
					break;
				}
				arrowsel -= Img_arrow.getWidth();
				break;
			case RIGHT:
				if (arrowsel >= (mMaxX - Img_arrow.getWidth())) {
					break;
				}
				arrowsel += Img_arrow.getWidth();
				break;

			case FIRE:
				BallThrow(arrowsel, 216);
				break;
			}
			if (keyCode == -7) {
				arrowsel = 0;
				// Back from play: gamenode = 1 blocks attachment and mygamereset rebuilds the
				// board; mygamereset can set GameScreen itself, so the level screen is set after
				// it.
				gamenode=1;
				mygamereset();
				GameScreen = GameLevel;
				levelmenu=1;
				menusel = 1;
			}
			break;
		case GameOver:
			switch (key) {
			case FIRE:

				// Replays the same mLevel.
				setNewLevel();

				break;
			}
			if (keyCode == -7) {
				arrowsel = 0;
				gamenode=1;
				mygamereset();
				GameScreen = GameLevel;
				levelmenu=1;
				menusel = 1;
			}
			break;
		case GameLevelComplete:
			switch (key) {
			case FIRE:
				if (mLevel == 9) {
					GameScreen = Levelcomp10;
				} else {
					GameScreen = GamePlay;
					mLevel += 1;
					setNewLevel();
				}
				break;
			}
			if (keyCode == -7) {
				arrowsel = 0;
				gamenode=1;
				mygamereset();
				GameScreen = GameLevel;
				levelmenu=1;
				menusel = 1;
			}
			break;

		case GameStart:
			switch (key) {

			case FIRE:
				GameScreen = GamePlay;

				break;
			}
			if (keyCode == -7) {
				GameScreen = GameLevel;
				menusel = 1;
				levelmenu = 1;
			}

			break;

		case GameHighScore:
			switch (key) {
			case UP:
				scorepage =1;

				break;
			case DOWN:
				scorepage =2;

				break;

			case FIRE:
				GameScreen = GameMenu;
				menusel = 1;

				break;
			}
			if (keyCode == -7) {
				GameScreen = GameMenu;
				menusel = 1;
			}
			break;

		case GameHelp:
			switch (key) {
			case FIRE:
				GameScreen = GameMenu;
				menusel = 1;

				break;
			}
			if (keyCode == -7) {
				GameScreen = GameMenu;
				menusel = 1;
			}
			break;

		case GameAboutus:
			switch (key) {
			case FIRE:
				GameScreen = GameMenu;
				menusel = 1;

				break;
			}
			if (keyCode == -7) {
				GameScreen = GameMenu;
				menusel = 1;
			}
			break;

		case GameLevel:
			switch (key) {
			// UP moves one row up in the same column with wrap: 3 to 1, 1 to 9, 4 to 2, 2 to 10.
			// Odd results never match the even chain that follows, so each press moves once.
			case UP:
				if(levelmenu==1){
					levelmenu=9;
				}
				else if(levelmenu==3){
					levelmenu-=2;
				}else if(levelmenu==5){
					levelmenu-=2;
				}else if(levelmenu==7){
					levelmenu-=2;
				}else if(levelmenu==9){
					levelmenu-=2;
				}

				if(levelmenu==2){
					levelmenu =10;
				}else if(levelmenu==4){
					levelmenu-=2;
				}else if(levelmenu==6){
					levelmenu-=2;
				}else if(levelmenu==8){
					levelmenu-=2;
				}else if(levelmenu==10){
					levelmenu-=2;
				}


				break;
			// LEFT and RIGHT step through 1 to 10 in order, wrapping at both ends.
			case LEFT:
				if(levelmenu!=1){
					levelmenu--;
				}
				else
					levelmenu=10;

				break;

			case RIGHT:

				if(levelmenu==10){
					levelmenu=1;
				}else
					levelmenu++;
				break;

			// DOWN mirrors UP: 1 to 3, 9 to 1, 2 to 4, 10 to 2.
			case DOWN:
				if(levelmenu==9){
					levelmenu=1;
				}
				else if(levelmenu==3){
					levelmenu+=2;
				}else if(levelmenu==5){
					levelmenu+=2;
				}else if(levelmenu==7){
					levelmenu+=2;
				}else if(levelmenu==1){
					levelmenu+=2;
				}

				if(levelmenu==10){
					levelmenu=2;
				}else if(levelmenu==4){
					levelmenu+=2;
				}else if(levelmenu==6){
					levelmenu+=2;
				}else if(levelmenu==8){
					levelmenu+=2;
				}else if(levelmenu==2){
					levelmenu+=2;
				}
				break;

			case FIRE:
				// Only an unlocked button starts a level, and FIRE is ignored while levelmenu is 0
				// or below.
				if(levelmenu>0 && levelmenu-1<=clearLevel){
					mLevel = levelmenu-1;
					setNewLevel1();
				}
				break;

			}
			// Opens the more-games page through the MIDlet; the result is kept in
			// platformRequested and failures are ignored.
			if (keyCode == -6) { // more games
				try { 

					platformRequested = mid.platformRequest("http://store.ovi.com/publisher/get-games/"); 
				} catch (Exception e) { 
				} 
			}
			if (keyCode == -7) {
				menusel = 1;
				GameScreen = GameMenu;
			}

			break;
		case Levelcomp10:
			switch (key) {
			case FIRE:
				GameScreen = GameMenu;

				menusel = 1;

				break;
			}
			if (keyCode == -7) {
				GameScreen = GameMenu;

				menusel = 1;
			}
			break;
		}

	}

	/**
	 * Pressing mostly sets highlight flags for what lies under the finger, while pointerReleased
	 * clears them and performs the action; the score page toggle and the more-games request act on
	 * press. Any touch on the canvas resumes the repaint loop.
	 */
	public void pointerPressed(int x, int y) {
		if (check_touch(x, y, 0,0, getWidth(),getHeight()))
		{
			if(threadstop){
				threadstop=false;
			}
		}


		switch (GameScreen) {
		case GameMenu:
			// These touch areas are computed separately from the drawing coordinates in gamepaint,
			// so moving a button means editing both.
			if (check_touch(x, y, mMaxX / 9 + 6, mMaxY / 5 - 12, mImg_Button
					.getWidth(), mImg_Button.getHeight())) {
				menusel = 1;
				gamenode = 0;
			}

			if (check_touch(x, y, mMaxX / 9 + 6, mMaxY / 4 + Img_Score.getHeight()
					+ 3, mImg_Button.getWidth(), mImg_Button.getHeight())) {
				menusel = 2;
			}

			if (check_touch(x, y, mMaxX / 9 + 6, mMaxY / 2 + mImg_exit.getHeight()
					- mImg_newgame.getHeight() - 5, mImg_Button.getWidth(),
					mImg_Button.getHeight())) {
				menusel = 3;
			}
			if (check_touch(x, y, mMaxX / 9 + 6, mMaxY / 2
					+ Img_Blasting[0].getHeight() + mImg_exit.getHeight()
					+ mImg_newgame.getHeight() - mImg_sound[0].getHeight() - 6,
					mImg_Button.getWidth(), mImg_Button.getHeight())) {

				menusel = 4;
			}
			if (check_touch(x, y, mMaxX / 9 + 6, mMaxY - Img_Gun.getHeight() - 2,
					mImg_Button.getWidth(), mImg_Button.getHeight())) {
				menusel = 5;

			}

			if (check_touch(x, y, 0, mMaxY - mImg_sound[0].getHeight(),
					mImg_sound[0].getWidth(), mImg_sound[0].getHeight())) {

				soundbuttonsel = 1;
			}

			break;

		case GamePlay:
			if (check_touch(x, y, maxX - img_back.getWidth(), maxY - img_back.getHeight(), img_back.getWidth(),
					img_back.getHeight())) {
				backsel = 1;
			}

			break;

		case GameOver:
			if (check_touch(x, y, (mMaxX - Img_GameOver.getWidth()) / 2,
					(mMaxY * 2 / 3) - Img_GameOver.getHeight(), Img_GameOver
					.getWidth(), Img_GameOver.getHeight())) {
				gameoversel = 1;
			}
			
			if (check_touch(x, y, maxX - img_back.getWidth(), maxY - img_back.getHeight(), img_back.getWidth(),
					img_back.getHeight())) {
				backsel = 1;
			}
			break;

		case GameLevelComplete:
			if (check_touch(x, y, (mMaxX - Img_LevelComplete.getWidth()) / 2, (mMaxY * 2 / 3)
					- Img_LevelComplete.getHeight(), Img_LevelComplete.getWidth(), Img_LevelComplete
					.getHeight())) {
				stageclear = 1;
			}
			
			if (check_touch(x, y, maxX - img_back.getWidth(), maxY - img_back.getHeight(), img_back.getWidth(),
					img_back.getHeight())) {
				backsel = 1;
			}
			break;
		case GameStart:
			if (check_touch(x, y, (mMaxX - Img_touch2Play.getWidth()) / 2,
					(mMaxY - Img_touch2Play.getHeight()) / 2, Img_touch2Play
					.getWidth(), Img_touch2Play.getHeight())) {
				start = 1;
			}
			
			if (check_touch(x, y, maxX - img_back.getWidth(), maxY - img_back.getHeight(), img_back.getWidth(),
					img_back.getHeight())) {
				backsel = 1;
			}

			break;

		case GameHighScore:
			if (check_touch(x, y, mMaxX/2-up_down[0].getWidth()/2, mMaxY/2+up_down[0].getHeight()*3, up_down[0].getWidth(), up_down[0].getHeight())) {

				if(scorepage==1){

					scorepage=2;
				}else
					scorepage=1;

			}
			if (check_touch(x, y, mMaxX/2-img_back.getWidth()/2, mMaxY-img_back.getHeight(),
					img_back.getWidth(), img_back.getHeight())) {
				backsel = 1;
			}
			break;

		case GameHelp:
			if (check_touch(x, y, mMaxX/2-img_back.getWidth()/2, mMaxY-img_back.getHeight(),
					img_back.getWidth(), img_back.getHeight())) {
				backsel = 1;
			}
			break;

		case GameAboutus:
			if (check_touch(x, y, mMaxX/2-img_back.getWidth()/2, mMaxY-img_back.getHeight(),
					img_back.getWidth(), img_back.getHeight())) {
				backsel = 1;
			}

			break;

		case GameLevel:
			if(check_touch(x, y, mMaxX-img_back.getWidth(), mMaxY-img_back.getHeight(), img_back.getWidth(), img_back.getHeight())){
				backsel=1;
			}
			if (check_touch(x, y,5,mMaxY-moregame[0].getHeight()*2,moregame[0].getWidth(),moregame[0].getHeight())) {
				
				
					try { 
					
					platformRequested = mid.platformRequest("http://store.ovi.com/publisher/get-games/"); 
				} catch (Exception e) { 
				} 

				if(check_touch(x, y,mMaxX/3+15 , (mMaxY-img_back.getHeight()-img_back.getHeight()), img_back.getWidth(), img_back.getHeight())){
					backsel=1;
				}
				
			}
			for(int z=0;z<10;z++){
				// A touch selects a level button when it lies closer than half the lock image
				// width plus 2 pixels to the button centre.
				if(CirCir(80+((z%2)*80), 50+(53*(z/2)), mTex_levellock[0].getWidth()/2, x, y, 2.0) )
				{
					levelmenu = z+1;
				}

			}

			break;
		case  Levelcomp10:
			if(check_touch(x, y,mMaxX/3+15 , (mMaxY-img_back.getHeight()-img_back.getHeight()), img_back.getWidth(), img_back.getHeight())){
				backsel=1;
			}
			break;
		}
	}

	/**
	 * Clears every press highlight first, then acts on what lies under the release point, so a
	 * press that slides off a button does nothing.
	 */
	public void pointerReleased(int x1, int y1) {
		backsel = 0;
		start = 0;
		gameoversel = 0;
		levelmenu=0;
		stageclear = 0;

		switch (GameScreen) {
		case GameMenu:
			menusel = 0;

			if (check_touch(x1, y1, mMaxX / 9 + 6, mMaxY / 5 - 12, mImg_Button
					.getWidth(), mImg_Button.getHeight())) {
				menusel = 0;

				GameScreen = GameLevel;
			}
			if (check_touch(x1, y1, mMaxX / 9 + 6, mMaxY / 4
					+ Img_Score.getHeight() + 3, mImg_Button.getWidth(),
					mImg_Button.getHeight())) {
				menusel = 0;
				scorepage = 1;
				GameScreen = GameHighScore;

			}

			if (check_touch(x1, y1, mMaxX / 9 + 6, mMaxY / 2 + mImg_exit.getHeight()
					- mImg_newgame.getHeight() - 5, mImg_Button.getWidth(),
					mImg_Button.getHeight())) {
				menusel = 0;

				GameScreen = GameAboutus;

			}
			if (check_touch(x1, y1, mMaxX / 9 + 6, mMaxY / 2
					+ Img_Blasting[0].getHeight() + mImg_exit.getHeight()
					+ mImg_newgame.getHeight() - mImg_sound[0].getHeight() - 6,
					mImg_Button.getWidth(), mImg_Button.getHeight())) {
				menusel = 0;
				GameScreen = GameHelp;

			}
			if (check_touch(x1, y1, mMaxX / 9 + 6, mMaxY - Img_Gun.getHeight() - 2,
					mImg_Button.getWidth(), mImg_Button.getHeight())) {
				menusel = 0;
				mid.notifyDestroyed();

			}

			if (check_touch(x1, y1, 0, mMaxY - mImg_sound[0].getHeight(),
					mImg_sound[0].getWidth(), mImg_sound[0].getHeight())) {

				soundbuttonsel = 0;
				
				if (soundSel == 0) {
					soundSel = 1;
					sound = 1;


				} else {
					soundSel = 0;
					sound = 0;


				}
			}

			break;

		case GamePlay:
			if (check_touch(x1, y1, (maxX - img_back.getWidth()), (maxY - img_back.getHeight()), img_back.getWidth(),
					img_back.getHeight())) {
				arrowsel = 0;
				backsel = 0;
				gamenode=1;
				mygamereset();
				GameScreen = GameLevel;
			}
			// A release in the band above the bottom bar aims and fires: arrowsel snaps to its
			// 24-pixel band, so x1 = 100 gives 96, while BallThrow snaps the shot itself to the
			// grid pitch.
			if (check_touch(x1, y1, 0, 0, img_front.getWidth(), img_front
					.getHeight() - img_back.getHeight()-2)) {
				if (x1 >= 0 && x1 <= 23) {
					arrowsel = 0;
				}
				if (x1 >= 24 && x1 <= 47) {
					arrowsel = 24;
				}
				if (x1 >= 48 && x1 <= 71) {
					arrowsel = 48;
				}
				if (x1 >= 72 && x1 <= 95) {
					arrowsel = 72;
				}
				if (x1 >= 96 && x1 <= 119) {
					arrowsel = 96;
				}
				if (x1 >= 120 && x1 <= 143) {
					arrowsel = 120;
				}
				if (x1 >= 144 && x1 <= 167) {
					arrowsel = 144;
				}
				if (x1 >= 168 && x1 <= 191) {
					arrowsel = 168;
				}
				if (x1 >= 192 && x1 <= 215) {
					arrowsel = 192;
				}
				if (x1 >= 216 && x1 <= 239) {
					arrowsel = 216;
				}
				BallThrow(x1, y1);
			}
			break;
		case GameOver:
			if (check_touch(x1, y1, (mMaxX - Img_GameOver.getWidth()) / 2,
					(mMaxY * 2 / 3) - Img_GameOver.getHeight(), Img_GameOver
					.getWidth(), Img_GameOver.getHeight())) {
				gameoversel = 1;
				// Releasing on the game-over panel retries the same level.
				setNewLevel();
			}
			
			if (check_touch(x1, y1, maxX - img_back.getWidth(), maxY - img_back.getHeight(), img_back.getWidth(),
					img_back.getHeight())) {
				arrowsel = 0;
				backsel = 0;
				gamenode=1;
				mygamereset();
				GameScreen = GameLevel;
			}

			break;

		case GameLevelComplete:
			if (check_touch(x1, y1, (mMaxX - Img_LevelComplete.getWidth()) / 2, (mMaxY * 2 / 3)
					- Img_LevelComplete.getHeight(), Img_LevelComplete.getWidth(), Img_LevelComplete
					.getHeight())) {
				stageclear = 1;
				if (mLevel == 9) {
					GameScreen = Levelcomp10;
				} else {
					GameScreen = GamePlay;
					mLevel += 1;
					setNewLevel();
				}

			}
			if (check_touch(x1, y1, (maxX - img_back.getWidth()), (maxY - img_back.getHeight()), img_back.getWidth(),
					img_back.getHeight())) {
				arrowsel = 0;
				backsel = 0;
				gamenode=1;
				mygamereset();
				GameScreen = GameLevel;
			}
			break;

		case GameStart:
			if (check_touch(x1, y1, (mMaxX - Img_touch2Play.getWidth()) / 2,
					(mMaxY - Img_touch2Play.getHeight()) / 2, Img_touch2Play
					.getWidth(), Img_touch2Play.getHeight())) {
				start = 0;
				GameScreen = GamePlay;

			}
			if (check_touch(x1, y1, (maxX - img_back.getWidth()), (maxY - img_back.getHeight()), img_back.getWidth(),
					img_back.getHeight())) {
				backsel = 0;

				GameScreen = GameLevel;
			}

			break;

		case GameHighScore:

			if (check_touch(x1, y1, mMaxX/2-img_back.getWidth()/2, mMaxY-img_back.getHeight(),
					img_back.getWidth(), img_back.getHeight())) {
				backsel = 0;
				GameScreen = GameMenu;
			}
			break;

		case GameHelp:
			if (check_touch(x1, y1, mMaxX/2-img_back.getWidth()/2, mMaxY-img_back.getHeight(),
					img_back.getWidth(), img_back.getHeight())) {
				backsel = 0;
				GameScreen = GameMenu;
			}
			break;

		case GameAboutus:
			if (check_touch(x1, y1, mMaxX/2-img_back.getWidth()/2, mMaxY-img_back.getHeight(),
					img_back.getWidth(), img_back.getHeight())) {
				backsel = 0;
				GameScreen = GameMenu;
			}

			break;

		case GameLevel:

			for(int z=0;z<10;z++){
				// Each touched button sets mLevel to its index, and the level starts only when it
				// is unlocked.
				if(CirCir(80+((z%2)*80), 50+(53*(z/2)), mTex_levellock[0].getWidth()/2, x1, y1, 2.0) )
				{
					mLevel = z;

					if(mLevel<=clearLevel){
						setNewLevel1();


					}

				}

			}

			if (check_touch(x1, y1, mMaxX-img_back.getWidth(), mMaxY-img_back.getHeight(), img_back.getWidth(), img_back.getHeight())) {
				backsel = 1;
				GameScreen = GameMenu;
			}

			break;

		case  Levelcomp10:
			if(check_touch(x1, y1,mMaxX/3+15 , (mMaxY-img_back.getHeight()-img_back.getHeight()), img_back.getWidth(), img_back.getHeight())){
				backsel=1;
				GameScreen=GameMenu;
			}
			break;
		}

	}

	public void DrawRectangle(Graphics g, int x, int y, int dx, int dy) {
		g.fillRect(x, y, x + dx, y + dy);
	}

	// Collision

	boolean Rect2RectIntersection(int x1, int y1, int dx1, int dy1, int x2,
			int y2, int dx2, int dy2) {
		// Strict overlap test on rectangles given by corner and size; shared edges do not count,
		// so a 23-wide box at x = 0 and one at x = 23 do not intersect.
		if (x1 + dx1 > x2 && y1 + dy1 > y2 && x2 + dx2 > x1 && y2 + dy2 > y1) {
			return true;
		} else {
			return false;
		}
	}

	// Touch test; dx and dy are the width and height of the area

	public boolean check_touch(int x1, int y1, int x, int y, int dx, int dy) {
		// Open interval on both axes, so a touch exactly on the border misses; x = 0 and dx = 10
		// accept x1 from 1 to 9.
		if (x1 > x && x1 < x + dx) {
			if (y1 > y && y1 < y + dy) {

				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}

	}

	/**
	 * Treats the circle as its bounding square: true when the centre is within half the rectangle
	 * size plus the radius on each axis, so points just off the rectangle's corners also count;
	 * the halves use integer division.
	 */
	boolean intersectCircleRect(int centerX, int centerY, int radius,
			int RectX, int RectY, int RectDX, int RectDY) {
		float cirDistanceX = abs(centerX - (RectX + RectDX / 2));
		float cirDistanceY = abs(centerY - (RectY + RectDY / 2));

		if (cirDistanceX <= (RectDX / 2 + radius)
				&& cirDistanceY <= (RectDY / 2 + radius)) {
			return true;
		}

		else {
			return false;
		}
	}

	// Circle-circle intersection
	boolean CirCir(double cx1, double cy1, double r1, double cx2, double cy2,
			double r2) {

		// Euclidean distance between the centres; true only when it is strictly less than r1 + r2.
		float bVectMag = (float) Math.sqrt(((cx1 - cx2) * (cx1 - cx2))
				+ ((cy1 - cy2) * (cy1 - cy2)));
		if (bVectMag < r1 + r2) {
			return true;

		} else {
			return false;
		}
	}

	// random value in 0..499
	private int get_rand() {
		Random r = new Random();
		// Keeps the low 16 bits, scales by 500 and drops 16 bits; the largest product 65535 * 500
		// = 32767500 fits an int and yields 499. A new Random is created on every call.
		return ((r.nextInt() & 0xffff) * 500) >> 16;
	}

	/**
	 * Starts player i when sound is 0 and stops both players when sound is 1; any other value does
	 * nothing. start may throw MediaException, which AddNode catches and ignores.
	 */
	public void playSound(int i) throws MediaException {

		if(sound==0 ){
			soundplay[i].start();

		}
		if(sound==1){
			soundplay[0].stop();
			soundplay[1].stop();
		}
	}


	 /**
	  * Redraw loop for a thread: while threadstop is false it requests a repaint on every pass
	  * with a zero sleep between requests, and while it is true it spins without repainting.
	  * Exceptions are swallowed, so the loop never ends.
	  */
	 public void run() {
	        while (true) {
	            try {
	                if (!threadstop) {
	                    Thread.sleep(0);
	              
	                    repaint();

	                }
	            } catch (Exception e) {
	            }
	        }
	    }

}
