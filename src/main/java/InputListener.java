/**
 * Input callbacks; event data arrives in a PacketBuffer through onEvent.
 */
public interface InputListener {
	public void onEvent(final PacketBuffer eventBuffer);

	public void onPress();

	public void onRelease();

	public void onUpdate();
}
