/*
 * Plays level 1 through Phone.play, lays out boards with Phone.deal and fires by key or by
 * Phone.shoot, then checks the gun's column steps, where a shot ball lands, clearing and scoring,
 * and the level-complete, game-over and last-level screens together with the scores and level they
 * save.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Playing a level, and how a level ends. */
public class PlayTest {

    @Test
    public void gunMovesAColumnAtATimeAndTheBallJoinsTheLowestInItsColumn() throws Exception {
        game g = Phone.play();
        // The gun starts at x 120 (column 5) and moves 24 px a step: six LEFTs stop at 0 and ten
        // RIGHTs at 216 (column 9), so both ends clamp, and six LEFTs from 216 reach 72 (column
        // 3).
        assertEquals(120, g.arrowsel);
        for (int i = 0; i < 6; i++) {
            Phone.action(game.LEFT);
        }
        assertEquals(0, g.arrowsel);
        for (int i = 0; i < 10; i++) {
            Phone.action(game.RIGHT);
        }
        assertEquals(216, g.arrowsel);
        for (int i = 0; i < 6; i++) {
            Phone.action(game.LEFT);
        }
        assertEquals(72, g.arrowsel);

        // Column 3 holds "23", so the red lands just below them at [3][2]; it touches no other
        // red, which leaves the score at 0.
        Phone.deal(g.RED, "1", "2", "3", "23", "1");
        Phone.action(game.FIRE);
        Phone.waitFor(() -> g.mSend == 0, 5);
        assertEquals(g.RED, g.mBall[3][2].color);
        assertEquals(0, g.myscore);
        assertEquals(g.GamePlay, g.GameScreen);
    }

    @Test
    public void fourOfAColourJoinedAreClearedAndTheBallsBelowThemFall() throws Exception {
        game g = Phone.play();
        Phone.deal(g.RED, "", "", "", "11", "13", "", "", "", "", "2");
        Phone.shoot(3);
        // The red lands at [3][2] under column 3's two reds and beside the red at [4][0], four
        // joined in all; the score becomes 600, the blue below [4][0] goes too, and the unjoined
        // green at [9][0] stays.
        assertEquals(4 * 100 + 200, g.myscore);
        for (int j = 0; j < 3; j++) {
            assertEquals(0, g.mBall[3][j].color);
            assertEquals(0, g.mBall[4][j].color);
        }
        assertEquals(g.GREEN, g.mBall[9][0].color);
        assertEquals(g.GamePlay, g.GameScreen);
    }

    @Test
    public void levelEndsKeepTheBestScoreAndOpenTheNextLevel() throws Exception {
        game g = Phone.play();
        // Clearing every ball completes the level, saving 600 as level 1's best score and 1 as the
        // cleared level.
        Phone.deal(g.RED, "11", "13");
        Phone.shoot(0);
        assertEquals(g.GameLevelComplete, g.GameScreen);
        BallManiaDB db = new BallManiaDB();
        assertEquals(600, db.Read_Score(1));
        assertEquals(1, db.READ_LEVEL());
        Phone.action(game.FIRE);
        assertEquals(g.GamePlay, g.GameScreen);
        assertEquals(1, g.mLevel);
        // After -7 and FIRE, level 2 (mLevel 1) is on its start screen, where every dealt colour
        // and both waiting balls must be 4 or less.
        Phone.key(-7);
        Phone.action(game.FIRE);
        assertEquals(g.GameStart, g.GameScreen);
        for (int k = 0; k < g.colorCount; k++) { // level 1 deals four colours, level 2 five
            assertTrue(g.color[k] <= 4);
        }
        assertTrue(g.mNewBall.color <= 4 && g.mNewBallOld.color <= 4);

        // A lower score of 400 on level 1 leaves the saved 600 untouched.
        Phone.play();
        Phone.deal(g.RED, "111");
        Phone.shoot(0);
        assertEquals(400, g.myscore);
        assertEquals(600, new BallManiaDB().Read_Score(1));

        Phone.play();
        // Nine alternating balls fill column 0 down to j 8, so the blue lands at j 9 with no match
        // and the game is over; FIRE restarts play with that cell empty.
        Phone.deal(g.BLUE, "121212121");
        Phone.shoot(0);
        assertEquals(g.GameOver, g.GameScreen);
        Phone.action(game.FIRE);
        assertEquals(g.GamePlay, g.GameScreen);
        assertEquals(0, g.mBall[0][9].color);

        // mLevel 9 is level 10: clearing it opens Levelcomp10 and saves 400 as its score.
        Phone.onEventThread(() -> g.mLevel = 9);
        Phone.deal(g.RED, "111");
        Phone.shoot(0);
        assertEquals(g.Levelcomp10, g.GameScreen);
        assertEquals(400, new BallManiaDB().Read_Score(10));
    }
}
