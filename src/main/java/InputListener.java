/**
 * Input callbacks; each packet arrives in a PacketBuffer through onPacket.
 */
public interface InputListener {
	public void onPacket(final PacketBuffer eventBuffer);

	public void onConnect();

	public void onError();

	public void onTimeout();
}
