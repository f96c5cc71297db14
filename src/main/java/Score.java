/**
 * This class encloses the score information for
 * the game.
 */
public class Score {
	/** x co-ordinate of the score */
	int x=0;
	/** y co-ordinate of the score */
	int y=0;
	/** color of the score */
	int color;
	/** velocity in y-axis */
	int vy;
	/** velocity in x-axis */
	int vx;
	/**
	 * Constructor initialises x and y coordinates of score
	 * @param _x
	 * @param _y
	 */
	Score(int _x,int _y){
		// vx, vy and color are not set here and start at 0.
		x=_x;
		y=_y;
	}
	/**
	 * sets the x and y coordinates of the score
	 * @param _x
	 * @param _y
	 */
	void setScore(int _x,int _y){
		x=_x;
		y=_y;
	}
}
