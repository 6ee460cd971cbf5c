/**
 * Record of one line section hanging on the line: its position and length in wavelengths at the
 * reference frequency and its characteristic impedance. The quarter-wave transformer is one,
 * enabled and not open-ended.
 */
public class Stub {

	private double position, length, Zchar;

	public Stub(double position, double length, double Zchar) {
		this.position = position;
		this.length = length;
		this.Zchar = Zchar;
	}

	public double getPosition() { return position; }

	/**
	 * There is no range check here; lock() keeps the position at most lineLength_part1.
	 */
	public void setPosition(double position) { this.position = position; }

	public double getLength() { return length; }

	public void setLength(double length) { this.length = length; }

	public void setZchar(double Zchar) { this.Zchar = Zchar; }

	/**
	 * These are fixed values, not stored per stub.
	 */
	public boolean isEnable() { return true; }

	public boolean isOpen() { return false; }
}
