/*
 * Builds and checks one scale reading whose id is a fixed prefix plus 24 hex characters taken from
 * a SHA-256 digest of the source id and time. create derives that id from a source id, while
 * validate enforces the id format and value ranges and turns out-of-range optional fields into
 * null; ScaleExchange decodes incoming bundles through validate.
 */
package io.github.drasalia;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

record ScaleSample(String id, long time, int offset, double weight,
		Double bodyFat, Double fatMass, Double skeletalMuscle) {

	static final String PREFIX = "ws-scale-";
	private static final int HEX_BYTES = 12;

	static ScaleSample create(String sourceId, long time, int offset, double weight,
			double bodyFat, double fatMass, double skeletalMuscle) {
		// Blank, over-long or "drasalia.galaxywatch" source ids yield no sample.
		if (sourceId == null || sourceId.isBlank() || sourceId.length() > 512
				|| sourceId.equals("drasalia.galaxywatch")) return null;
		return validate(receiptId(sourceId, time), time, offset, weight, bodyFat, fatMass, skeletalMuscle);
	}

	static ScaleSample validate(String id, long time, int offset, double weight,
			double bodyFat, double fatMass, double skeletalMuscle) {
		// The id must be 33 characters, the 9-character prefix then 24 lowercase hex digits; the
		// offset must lie between -12 and +14 hours in seconds, and the weight between 2 and 500.
		if (id == null || id.length() != PREFIX.length() + HEX_BYTES * 2
				|| !id.startsWith(PREFIX)
				|| !id.substring(PREFIX.length()).matches("[0-9a-f]{" + HEX_BYTES * 2 + "}")
				|| time <= 0 || offset < -12 * 3600 || offset > 14 * 3600
				|| !Double.isFinite(weight) || weight < 2 || weight > 500) return null;
		return new ScaleSample(id, time, offset, weight,
				optional(bodyFat, Double.MIN_VALUE, 60),
				optional(fatMass, 2, weight),
				optional(skeletalMuscle, 2, weight));
	}

	private static Double optional(double value, double minimum, double maximum) {
		// NaN fails isFinite, so fields absent from a bundle become null.
		return Double.isFinite(value) && value >= minimum && value <= maximum
				? value : null;
	}

	ScaleSample weightOnly() {
		return new ScaleSample(id, time, offset, weight, null, null, null);
	}

	boolean hasComposition() {
		return bodyFat != null || fatMass != null || skeletalMuscle != null;
	}

	static String receiptId(String sourceId, long time) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256")
					.digest((sourceId + "\n" + time).getBytes(StandardCharsets.UTF_8));
			StringBuilder id = new StringBuilder(PREFIX);
			// Only the first 12 digest bytes are used, each written high nibble first.
			for (int index = 0; index < HEX_BYTES; index++) {
				id.append(Character.forDigit(digest[index] >>> 4 & 0xf, 16));
				id.append(Character.forDigit(digest[index] & 0xf, 16));
			}
			return id.toString();
		} catch (NoSuchAlgorithmException exception) {
			// Every Java platform must provide SHA-256, so this is treated as impossible.
			throw new AssertionError(exception);
		}
	}
}
