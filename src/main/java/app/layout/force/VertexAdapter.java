package app.layout.force;

import app.layout.model.Particle;

/**
 * Adapter that exposes a {@link Particle}'s coordinates, mass and
 * charge without copying data.
 */
class VertexAdapter {

	private final Particle target;

	VertexAdapter(Particle target) {
		this.target = target;
	}

	/**
	 * Reads go to the particle on every call, so changes to it show at once.
	 */
	public double getX() {
		return target.getX();
	}

	public double getY() {
		return target.getY();
	}

	public double getZ() {
		return target.getZ();
	}

	/**
	 * Only x and y can be written through this adapter.
	 */
	public void setX(double x) {
		target.setX(x);
	}

	public void setY(double y) {
		target.setY(y);
	}

	public double getMass() {
		return target.getMass();
	}

	public double getCharge() {
		return target.getCharge();
	}
}
