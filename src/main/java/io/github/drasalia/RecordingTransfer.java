/*
 * Validates recording entries and local recording files, then copies a recording into a partial
 * file while hashing it, accepting the copy only when its size and SHA-256 match the entry. entry
 * and sourceFile both run names through validName, so only names with an allowed audio extension
 * pass. stage tries a primary Source and then a fallback, sharing one partial file that each
 * attempt truncates. read streams the input, caps it at the entry's size, and hex-encodes both
 * digests. destinationName builds the output name from the cleaned stem, a hash prefix and a
 * normalised extension.
 */
package io.github.drasalia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

final class RecordingTransfer {

    record Entry(String name, long size, long modified, String sha256) {}

    /**
     * Returns null instead of throwing when any field is invalid; sha must be exactly 64 lowercase
     * hex digits, so uppercase input is rejected.
     */
    static Entry entry(String name, long size, long modified, String sha) {
        return validName(name) && size > 0 && modified > 0 && sha != null
                && SHA256.matcher(sha).matches()
                ? new Entry(name, size, modified, sha) : null;
    }

    static File sourceFile(File directory, File candidate) throws IOException {
        // Accepts only a valid name that sits directly in directory, compared after
        // canonicalisation, and is a regular file when links are not followed; the result is the
        // canonical file.
        if (!validName(candidate.getName())
                || candidate.getParentFile() == null
                || !directory.getCanonicalFile()
                        .equals(candidate.getParentFile().getCanonicalFile())
                || !Files.isRegularFile(candidate.toPath(), LinkOption.NOFOLLOW_LINKS))
            return null;
        return candidate.getCanonicalFile();
    }

    static String destinationName(Entry entry) {
        // dot is always positive here because validName requires an extension after a non-leading
        // dot.
        int dot = entry.name().lastIndexOf('.');
        String stem = entry.name().substring(0, dot).replaceAll("[:*?\"<>|]", "_");
        // Keeps at most 48 code points without splitting a surrogate pair. For example "memo?.M4A"
        // gives stem "memo_" and extension "m4a", and a "3ga" extension becomes "3gpp".
        int stemEnd = stem.offsetByCodePoints(0, Math.min(48, stem.codePointCount(0, stem.length())));
        String extension = entry.name().substring(dot + 1).toLowerCase(Locale.ROOT);
        if (extension.equals("3ga")) extension = "3gpp";
        return "Galaxy Watch - " + stem.substring(0, stemEnd) + " - "
                + entry.sha256().substring(0, 12) + "." + extension;
    }

    static Signature stage(
            Entry entry,
            File partial,
            Source primary,
            Source fallback)
            throws IOException {
        try {
            // A null signature (no stream, too large, or a mismatch) and an I/O or security
            // failure both fall through to the fallback; failures from the fallback propagate.
            Signature signature = stageFrom(entry, partial, primary);
            if (signature != null) return signature;
        } catch (IOException | SecurityException ignored) {
            // Fall back to the second source.
        }
        return stageFrom(entry, partial, fallback);
    }

    private static Signature stageFrom(
            Entry entry,
            File partial,
            Source source)
            throws IOException {
        // A null stream from the source leaves output null, which try-with-resources skips
        // closing, and nothing is written to partial.
        try (InputStream input = source.open();
                FileOutputStream output = input == null ? null : new FileOutputStream(partial)) {
            if (output == null) return null;
            Signature signature = read(input, output, entry.size());
            if (signature == null || !signature.matches(entry)) return null;
            // The file is synced only after the hash check passes, so a rejected copy returns null
            // without a sync.
            output.getFD().sync();
            return signature;
        }
    }

    static Signature read(
            InputStream input,
            OutputStream output,
            long maxBytes)
            throws IOException {
        MessageDigest digest = digest("SHA-256");
        MessageDigest sha1 = digest("SHA-1");
        byte[] buffer = new byte[65_536];
        long size = 0;
        for (int count; (count = input.read(buffer)) != -1; ) {
            size += count;
            // The check runs before the write, so the chunk that crosses maxBytes is never
            // written; output may be null to hash without copying.
            if (size > maxBytes) return null;
            digest.update(buffer, 0, count);
            sha1.update(buffer, 0, count);
            if (output != null) output.write(buffer, 0, count);
        }
        return new Signature(size, hex(digest.digest()), hex(sha1.digest()));
    }

    private static MessageDigest digest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support SHA-256 and SHA-1, so this path is treated as
            // impossible.
            throw new AssertionError(e);
        }
    }

    record Signature(long size, String sha256, String sha1) {
        boolean matches(Entry entry) {
            // Only size and SHA-256 are compared; the SHA-1 is carried along but not checked.
            return entry.size() == size && entry.sha256().equals(sha256);
        }
    }

    interface Source {
        InputStream open() throws IOException;
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            // Masking after the unsigned shift gives the high nibble even for negative bytes: -85
            // (0xAB) becomes 'a' then 'b'.
            out.append(Character.forDigit(value >>> 4 & 15, 16));
            out.append(Character.forDigit(value & 15, 16));
        }
        return out.toString();
    }

    private static final Pattern SHA256 = Pattern.compile("[0-9a-f]{64}");
    private static final Set<String> EXTENSIONS = Set.of(
            "m4a", "3ga", "3gpp", "amr");

    private static boolean validName(String name) {
        if (name == null || name.isEmpty() || name.startsWith(".")
                || name.indexOf('/') >= 0 || name.indexOf('\\') >= 0
                || name.getBytes(java.nio.charset.StandardCharsets.UTF_8).length > 255
                || name.codePoints().anyMatch(Character::isISOControl)) return false;
        int extensionStart = name.lastIndexOf('.');
        return extensionStart > 0 && EXTENSIONS.contains(
                name.substring(extensionStart + 1).toLowerCase(Locale.ROOT));
    }

    private RecordingTransfer() {}
}
