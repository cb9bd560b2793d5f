package io.github.drasalia;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

/**
 * Pairs the account signed in on the source side with the one on the target side. Data moves
 * only while the current pair is the one the user approved; an approval given before both sides
 * reported is taken by the first complete pair.
 */
final class HealthSession {
	static final String SAMSUNG_ACCOUNT = "com.osp.app.signin";
	static final String XIAOMI_ACCOUNT = "com.xiaomi";
	/** A side that has not reported its account for this long counts as unavailable. */
	static final long EXPIRY = 30 * 60_000L;
	private static final String ANY_PAIR = "";

	private final SharedPreferences preferences;
	private final String approvalKey;
	private String approved;
	private String source;
	private String target;
	private long sourceAt;
	private long targetAt;

	HealthSession(SharedPreferences preferences, String approvalKey) {
		this.preferences = preferences;
		this.approvalKey = approvalKey;
		approved = preferences.getString(approvalKey, null);
	}

	/** Records the session a side reported; true when it differs from the one held. */
	synchronized boolean record(boolean sourceSide, String sessionId, long elapsedNow) {
		boolean changed = !Objects.equals(sourceSide ? source : target, sessionId);
		if (sourceSide) {
			source = sessionId;
			sourceAt = elapsedNow;
		} else {
			target = sessionId;
			targetAt = elapsedNow;
		}
		String pair = pair(elapsedNow);
		if (ANY_PAIR.equals(approved) && pair != null) {
			approved = pair;
			preferences.edit().putString(approvalKey, pair).apply();
		}
		return changed;
	}

	synchronized boolean matches(boolean sourceSide, String sessionId, long elapsedNow) {
		return sessionId != null && sessionId.equals(sourceSide ? source : target) && approves(elapsedNow);
	}

	synchronized boolean approves(long elapsedNow) {
		String pair = pair(elapsedNow);
		return pair != null && pair.equals(approved);
	}

	/** The status shown while the pair is not approved. */
	synchronized String waiting(long elapsedNow) {
		return pair(elapsedNow) == null ? "account_unavailable" : "account_changed";
	}

	void editApproval(SharedPreferences.Editor editor, boolean approve) {
		if (approve) editor.putString(approvalKey, approval());
		else editor.remove(approvalKey);
	}

	synchronized void configureApproval(boolean approve) {
		approved = approve ? approval() : null;
	}

	synchronized String approvedPair() {
		return approved == null || approved.isEmpty() ? "none" : fingerprint("pair", approved);
	}

	private synchronized String approval() {
		String pair = pair(android.os.SystemClock.elapsedRealtime());
		return pair == null ? ANY_PAIR : pair;
	}

	private String pair(long elapsedNow) {
		if (source == null || target == null || elapsedNow - sourceAt >= EXPIRY || elapsedNow - targetAt >= EXPIRY) {
			return null;
		}
		return source + "|" + target;
	}

	/** The session extras for an account; a null account leaves "session" out. */
	static Bundle identify(String account) {
		Bundle identity = new Bundle();
		if (account != null) identity.putString("session", fingerprint("account", account));
		return identity;
	}

	/** Tells the provider that this side has no session until it reports again. */
	static void invalidate(Context context, String providerMethod) {
		try {
			SyncProvider.call(context, providerMethod, null, identify(null));
		} catch (RuntimeException ignored) {
		}
	}

	/** 64 lowercase hex characters over the domain and the values. */
	static String fingerprint(String domain, String... values) {
		StringBuilder text = new StringBuilder(domain);
		for (String value : values) text.append('\0').append(value == null ? "\1" : value);
		return Config.sha256(text.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** Samsung Health: a changed account drops its health source and scale target sessions. */
	static void watchSamsungAccount(WatchModule module, Application app, ClassLoader loader) {
		watch(app, SAMSUNG_ACCOUNT, "health_source_session", "scale_target_session");
	}

	/** Mi Fitness: a changed account drops its health target and scale source sessions. */
	static void watchXiaomiAccount(WatchModule module, Context context, ClassLoader loader) {
		watch(context, XIAOMI_ACCOUNT, "health_target_session", "scale_source_session");
	}

	private static void watch(Context context, String type, String... providerMethods) {
		String[] last = {firstAccount(context, type)};
		AccountManager.get(context).addOnAccountsUpdatedListener(accounts -> {
			String current = firstAccount(context, type);
			if (Objects.equals(last[0], current)) return;
			last[0] = current;
			for (String method : providerMethods) invalidate(context, method);
		}, new Handler(Looper.getMainLooper()), false, new String[] {type});
	}

	/** The Samsung account signed in on this device, or null. */
	static String samsung(Context context) {
		return firstAccount(context, SAMSUNG_ACCOUNT);
	}

	private static String firstAccount(Context context, String type) {
		try {
			Account[] accounts = AccountManager.get(context).getAccountsByType(type);
			return accounts.length == 0 ? null : accounts[0].name;
		} catch (RuntimeException unavailable) {
			return null;
		}
	}

	/** The Xiaomi account Mi Fitness runs under, read in its own process. */
	static final class Xiaomi {
		private final Context context;

		Xiaomi(ClassLoader loader) throws Exception {
			context = (Context) Class.forName("android.app.ActivityThread", false, loader)
					.getMethod("currentApplication").invoke(null);
			if (context == null) throw new IllegalStateException("No application yet");
		}

		String current() throws Exception {
			return firstAccount(context, XIAOMI_ACCOUNT);
		}
	}
}
