package app.window;

/**
 * Either a flow-control window counter or a sunrise/sunset calculator,
 * depending on the constructor used.
 */
public final class WindowCounter {
    /**
     * Not set anywhere in this class; it stays null until assigned elsewhere.
     */
    public static WindowCounter shared;

    /**
     * Stream id in counter mode. After {@link #computeSunWindow} it is
     * {@code 0} by day and {@code 1} by night.
     */
    public int streamId;

    /**
     * Totals in counter mode. After {@link #computeSunWindow}, {@code total}
     * holds sunset and {@code acknowledged} sunrise in epoch milliseconds,
     * or {@code -1} when the sun doesn't cross the horizon that day.
     */
    public long total;
    public long acknowledged;

    /** {@code 0} for a window counter, {@code 1} for a sun calculator. */
    public final int kind;

    /**
     * The no-argument form is the sun calculator; its fields stay 0 until computeSunWindow runs.
     */
    public WindowCounter() {
        kind = 1;
    }

    public WindowCounter(int streamId) {
        kind = 0;
        this.streamId = streamId;
    }

    /**
     * Atomically adds non-negative deltas. In the side mask, bit 0 replaces
     * {@code dispatched} and bit 1 replaces {@code cursorDelta} with 0.
     */
    public static void advance(WindowCounter counter, long dispatched, long cursorDelta, int sideMask) {
        // The mask is applied before the checks, so a masked side may be passed in negative.
        if ((sideMask & 1) != 0) dispatched = 0L;
        if ((sideMask & 2) != 0) cursorDelta = 0L;

        // This is the same monitor the synchronized getUnacknowledged holds, so it never reads
        // total without the matching acknowledged.
        synchronized (counter) {
            if (dispatched < 0L) {
                throw new IllegalStateException("Check failed.");
            }
            if (cursorDelta < 0L) {
                throw new IllegalStateException("Check failed.");
            }
            long newTotal = counter.total + dispatched;
            counter.total = newTotal;
            long newAck = counter.acknowledged + cursorDelta;
            counter.acknowledged = newAck;
            if (newAck > newTotal) {
                // Acknowledged may never exceed total.
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    /**
     * Computes the day around {@code epochMillis} at the given position,
     * using the sun 6° below the horizon as the boundary.
     */
    public void computeSunWindow(double latitudeDeg, double longitudeDeg, long epochMillis) {
        final long EPOCH_OFFSET_MS = 946728000000L; // 2000-01-01T12:00:00Z

        // Fractional days since the offset; a time one day after the offset gives 1.0.
        float dayNumber = (epochMillis - EPOCH_OFFSET_MS) / 8.64E07F;
        float meanAnomaly = 0.01720197F * dayNumber + 6.24006F;
        double anomaly = meanAnomaly;
        double center = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double semitone = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center;

        double solarLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + semitone
                + 1.796593063
                + 3.141592653589793;

        double longitudeTerm = -longitudeDeg / 360.0;
        // The nearest whole day, shifted by longitude; at longitude 90 the term is -0.25 day.
        double referenceAnomaly = Math.round(dayNumber - 0.0009F - longitudeTerm) + 0.0009F + longitudeTerm;
        double meridianTransit = Math.sin(anomaly) * 0.0053 + referenceAnomaly;
        double meridianOffset = Math.sin(2.0 * solarLongitude) * -0.0069 + meridianTransit;

        double solarDeclination = Math.asin(Math.sin(0.4092797040939331) * Math.sin(solarLongitude));
        double latitudeRad = 0.01745329238474369 * latitudeDeg;
        double cosHourAngle = (Math.sin(-0.10471975803375244)
                - Math.sin(solarDeclination) * Math.sin(latitudeRad))
                / (Math.cos(solarDeclination) * Math.cos(latitudeRad));

        if (cosHourAngle >= 1.0) {
            // Sun never rises at this latitude on this day.
            streamId = 1;
            total = -1L;
            acknowledged = -1L;
            return;
        }
        if (cosHourAngle <= -1.0) {
            // Sun never sets at this latitude on this day.
            streamId = 0;
            total = -1L;
            acknowledged = -1L;
            return;
        }

        // Half the day as a fraction of a day, from 0 to 0.5. For example, a cosHourAngle of 0
        // gives 0.25, which is six hours on each side of transit.
        double semidiurnalFraction = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        // Sunset is transit plus the half-day and sunrise is transit minus it; a time exactly at
        // either one counts as night.
        total = Math.round((meridianOffset + semidiurnalFraction) * 8.64E07) + EPOCH_OFFSET_MS;
        acknowledged = Math.round((meridianOffset - semidiurnalFraction) * 8.64E07) + EPOCH_OFFSET_MS;

        // Day while the current time lies between sunrise and sunset.
        streamId = (acknowledged < epochMillis && total > epochMillis) ? 0 : 1;
    }

    /**
     * In sun mode this is the day length, and when both fields are -1 it gives 0. For example,
     * total 10 and acknowledged 4 give 6.
     */
    public synchronized long getUnacknowledged() {
        long ack = acknowledged;
        return total - ack;
    }

    @Override
    public String toString() {
        // Only the counter form prints its fields; the sun form falls back to Object's text.
        switch (kind) {
            case 0:
                return "WindowCounter(streamId=" + streamId + ", total=" + total + ", acknowledged=" + acknowledged + ", unacknowledged=" + getUnacknowledged() + ")";
            default:
                return super.toString();
        }
    }

}
