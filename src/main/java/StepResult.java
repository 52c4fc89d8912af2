/**
 * Holds one step's outcome: the picked cell (-1 when none), whether a pick happened this frame,
 * and whether a touch continues.
 */
public final class StepResult {

	public boolean moving;
	public boolean turned;
	public int cellIndex;
	private static int[] constants;

	static {
		initConstants();
	}

	public StepResult() {
		this.cellIndex = StepResult.constants[0];
		this.turned = (StepResult.constants[1] != 0);
	}

	private static void initConstants() {
		(StepResult.constants = new int[2])[0] = -" ".length();
		StepResult.constants[1] = (0x4E ^ 0x4E);
	}
}
