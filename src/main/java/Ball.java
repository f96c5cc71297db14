/**
 * Class that represent the ball used in the game.
 */
public class Ball {
	/**Current color of the ball*/
	int color = 0;
	/**Indicates whether the ball has been selected*/
	boolean isChecked = false;
	/**Indicates the balls position in its animation loop.*/
	int animation = 0;
	int ballAni;
	/**
	 * Constructor creates a ball with selected color.
	 * @param _color Color of the ball.
	 */
	public Ball(int _color){
		color = _color;
	}
	/**
	 * This method sets the color of the ball.
	 * @param _color The color of the ball.
	 */
	void setBall(int _color){
		// Only the color changes here; the selection flag and animation position keep their
		// current values.
		color = _color;
	}
}
