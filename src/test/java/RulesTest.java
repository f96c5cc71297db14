/*
 * Builds a fresh game canvas on the running MIDlet, puts it on the play screen and calls its rule
 * methods directly: AddNode for colour matching and the won-or-lost check, and BallThrow for
 * column snapping, while TimerPuzzle.toTime is checked on its own.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

/** The rules the jobs rest on, on a canvas of their own that nothing paints. */
public class RulesTest {

    private game g;

    @Before
    public void newCanvas() throws Exception {
        Phone.start();
        g = new game(Phone.midlet);
        g.GameScreen = g.GamePlay;
    }

    // the recursive colour check

    @Test
    public void threeJoinedStayAndDiagonalBallsDoNotJoin() {
        Phone.deal(g, g.RED, "", "", "221", "1", "1");
        // The red at [3][0] touches the reds at [3][1] and [4][0], three in all; the red at [2][2]
        // meets them only diagonally, so nothing is cleared.
        g.AddNode(3, 0);
        assertEquals(g.RED, g.mBall[3][1].color);
        assertEquals(g.RED, g.mBall[3][0].color);
        assertEquals(g.RED, g.mBall[4][0].color);
        assertEquals(g.RED, g.mBall[2][2].color);
        assertEquals(0, g.myscore);
    }

    // the won/lost check in resetNewBall

    @Test
    public void aBallInTheLastRowThatIsClearedDoesNotEndTheGame() {
        Phone.deal(g, g.RED, "222222111");
        // Four reds join and are cleared for 400, leaving [0][9] empty, and play goes on.
        g.AddNode(0, 8);
        assertEquals(0, g.mBall[0][9].color);
        assertEquals(400, g.myscore);
        assertEquals(g.GamePlay, g.GameScreen);
    }

    // the column snapping in BallThrow

    @Test
    public void shotsSnapToTheColumnUnderThemAndWaitForTheBallInFlight() {
        // x 130 snaps to 120 (column 5) and sets mSend; while mSend is 1, a second throw leaves x
        // where it was, and once mSend is 0 again, 239 snaps to 216.
        g.BallThrow(130, 0);
        assertEquals(120, g.mNewBall.x);
        assertEquals(1, g.mSend);
        g.BallThrow(10, 0);
        assertEquals(120, g.mNewBall.x);

        g.mSend = 0;
        g.BallThrow(144, 0);
        assertEquals(144, g.mNewBall.x);
        g.mSend = 0;
        g.BallThrow(239, 0);
        assertEquals(216, g.mNewBall.x);
    }

    // the clock

    @Test
    public void toTimeShowsMinutesAndSeconds() {
        assertEquals("00m05", TimerPuzzle.toTime(5));
        assertEquals("01m09", TimerPuzzle.toTime(69));
        assertEquals("12m30", TimerPuzzle.toTime(750));
    }
}
