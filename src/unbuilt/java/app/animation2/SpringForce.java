/*
 * Solves a damped spring in closed form. computeState takes a position, a velocity and the elapsed
 * milliseconds, and returns the new position and velocity in a reused output object. The defaults
 * are omega = sqrt(1500), about 38.73, and a damping ratio of 0.5. On the first call, the roots or
 * damped frequency are derived from dampingRatio and omega as they stand at that moment, then kept
 * through the initialized flag.
 */
package app.animation2;

import androidx.compose.animation.u4e28il_2;

public final class SpringForce {

	public double dampedSqrt;
	public double dampedFrequency;
	public double root1;
	public double root2;
	public boolean initialized;

	public double dampingRatio;
	public double omega;
	public double position;
    public double finalPosition;

	/**
	 * Every call overwrites and returns this same instance, so read it before the next call.
	 */
	public final u4e28il_2 outputState = new u4e28il_2(0);

	public SpringForce(float finalPosition) {
		this.omega = Math.sqrt(1500.0);
		this.dampingRatio = 0.5;
        this.initialized = false;
		this.finalPosition = finalPosition;
	}

	/**
	 * finalPosition stays at Double.MAX_VALUE, which computeState rejects until it is set.
	 */
	public SpringForce() {
		this.omega = Math.sqrt(1500.0);
		this.dampingRatio = 0.5;
        this.initialized = false;
		this.finalPosition = Double.MAX_VALUE;
    }

	public final u4e28il_2 computeState(double position, double velocity, long timeDelta) {
		if (!this.initialized) {
			if (this.finalPosition == Double.MAX_VALUE) {
				throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
			}

			double ratio = this.dampingRatio;
			if (ratio > 1.0) {
				double term = this.omega;
				// Overdamped roots are -ζω ± ω·sqrt(ζ²−1). For ζ=2 and ω=1, root1 ≈ -0.268 and
				// root2 ≈ -3.732.
				this.root1 = -ratio * term + Math.sqrt(ratio * ratio - 1.0) * term;
				term = this.dampingRatio;
				double omega = this.omega;
				this.root2 = -term * omega - Math.sqrt(term * term - 1.0) * omega;
			} else if (ratio >= 0.0 && ratio < 1.0) {
				double omega = this.omega;
				// For ζ=0.5 and ω≈38.73, the damped frequency is sqrt(0.75)·38.73 ≈ 33.54.
				this.dampedFrequency = Math.sqrt(1.0 - ratio * ratio) * omega;
			}
			this.initialized = true;
		}

		// Milliseconds are converted to seconds, so 16 becomes 0.016.
		double timeSeconds = (double) timeDelta / 1000.0;
		// The motion is solved relative to finalPosition, which is added back when the output is
		// written.
		double displacement = position - this.finalPosition;
		double ratio = this.dampingRatio;
        double result;
		double newVelocity;
		double newPosition;

		if (ratio > 1.0) {
			// Overdamped
			result = this.root2;
			// The coefficients satisfy c1+c2 = displacement and c1·root2+c2·root1 = velocity, so
			// the curve starts from the given state.
			double coeff2 = (result * displacement - velocity) / (result - this.root1);
			double coeff1 = displacement - coeff2;
			newPosition = Math.pow(Math.E, result * timeSeconds) * coeff1 + Math.pow(Math.E, this.root1 * timeSeconds) * coeff2;
			result = this.root2;
			double velocityPart1 = Math.pow(Math.E, result * timeSeconds) * (coeff1 * result);
			double velocityPart2 = Math.pow(Math.E, this.root1 * timeSeconds) * (coeff2 * this.root1);
			newVelocity = velocityPart1 + velocityPart2;

		} else if (ratio == 1.0) {
			// Critically damped
			double coeff2 = this.omega * displacement + velocity;
			// The critical case uses x(t) = (d + (ωd+v)t)·e^(−ωt).
			double base = coeff2 * timeSeconds + displacement;
			double decay = Math.pow(Math.E, -this.omega * timeSeconds);
			newPosition = base * decay;

			newVelocity = -this.omega * (Math.pow(Math.E, -this.omega * timeSeconds) * base)
					+ Math.pow(Math.E, -this.omega * timeSeconds) * coeff2;

		} else {
			// Underdamped
			double positionCoeff = 1.0 / this.dampedFrequency;
			// The underdamped case uses x(t) = e^(−ζωt)(d·cos(ωd·t) + ((v+ζωd)/ωd)·sin(ωd·t)).
			double velocityCoeff = (velocity + ratio * this.omega * displacement) * positionCoeff;
			double decay = Math.pow(Math.E, -this.dampingRatio * this.omega * timeSeconds);

			double pos = displacement * Math.cos(this.dampedFrequency * timeSeconds);
			pos += velocityCoeff * Math.sin(this.dampedFrequency * timeSeconds);
			newPosition = pos * decay;

			// ratio is reused to hold −omega. The velocity is −ζω·x(t) plus the decayed derivative
			// of the oscillating part, where x(t) is still relative.
			ratio = -this.omega;
			double term = this.dampingRatio;
			double coeff = Math.pow(Math.E, ratio * term * timeSeconds);

			double velocityPart1 = -this.dampedFrequency * displacement * Math.sin(this.dampedFrequency * timeSeconds);
			double velocityPart2 = Math.cos(this.dampedFrequency * timeSeconds) * (this.dampedFrequency * velocityCoeff);

			newVelocity = ratio * newPosition * term + coeff * (velocityPart1 + velocityPart2);
		}

		// finalPosition is restored here, and both results are narrowed to float.
		this.outputState.IL1Iii = (float) (newPosition + this.finalPosition);
		this.outputState.ILil = (float) newVelocity;

		return this.outputState;
	}
}
