/*
 * Copies pending scale measurements offered by SyncProvider into a weight store reached through
 * reflection on classes from the supplied ClassLoader. install resolves every constructor and
 * method up front and then runs drain on one worker thread, first after 3 seconds and then 30
 * seconds after each run ends. drain reports the current user session and pulls pending items one
 * at a time, handing each to write. write checks the stored history through existing, builds an
 * insert with request, asks SyncProvider to validate it, inserts it and always acknowledges with a
 * result string. A content observer and wake let provider notifications queue extra drains between
 * the timed runs.
 */
package io.github.drasalia;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

final class SamsungScaleSink
{
	private static final String API = "com.samsung.android.sdk.healthdata.";
	private static final String WEIGHT = "com.samsung.health.weight";
	private static final String RESOLVER = API + "HealthDataResolver$";
	/**
	 * Stored on every record built by request, so rows written here can be told apart by origin.
	 */
	private static final String ORIGIN = "Imported from Xiaomi Health via Watch Sync";
	private static final Class<?>[] NONE = new Class[0];
	private static final Class<?>[] TEXT = new Class[]{String.class};

	private final Context app;
	private final SharedPreferences options;
	private final Constructor<?> weightData, readBuilder, insertBuilder;
	private final Method read, insert, status, count, storeReady, getNumber, getText;
	private final Method filterLower, filterUpper, filterAnd;
	private final Class<?> filterType;
	/**
	 * drain and every wake task run on this single thread, so observing needs no synchronization
	 * as long as drain is not called from elsewhere.
	 */
	private final ScheduledExecutorService worker =
			Executors.newSingleThreadScheduledExecutor();
	/**
	 * True while a wake-triggered drain is queued but not yet started, so a burst of notifications
	 * queues only one extra run.
	 */
	private final AtomicBoolean requested = new AtomicBoolean();
	private boolean observing;

	/**
	 * All lookups happen here, so a missing class or method makes install throw before anything is
	 * scheduled. The local read and insert hide the fields of the same name, which is why those
	 * two fields are assigned through this.
	 */
	private SamsungScaleSink(Context host, ClassLoader loader,
			SharedPreferences preferences) throws Exception
	{
		app = host;
		options = preferences;
		final Class<?> client = Reflect.type(loader, "n46");
		final Class<?> result = Reflect.type(loader, API + "HealthResultHolder$BaseResult");
		final Class<?> read = Reflect.type(loader, RESOLVER + "ReadRequest");
		final Class<?> insert = Reflect.type(loader, RESOLVER + "InsertRequest");
		weightData = Reflect.type(loader,
				"com.samsung.android.app.shealth.tracker.weight.data.WeightData")
				.getConstructor();
		readBuilder = Reflect.type(loader, RESOLVER + "ReadRequest$Builder")
				.getConstructor();
		insertBuilder = Reflect.type(loader, RESOLVER + "InsertRequest$Builder")
				.getConstructor();
		this.read = Reflect.method(client, "f", read, String.class);
		this.insert = Reflect.method(client, "e", insert);
		status = Reflect.method(result, "getStatus");
		count = Reflect.method(result, "getCount");
		storeReady = Reflect.method(
				Reflect.type(loader, "com.samsung.android.app.shealth.data.f"), "e");
		final Class<?> data = Reflect.type(loader, API + "HealthData");
		getNumber = Reflect.method(data, "get", String.class);
		getText = Reflect.method(data, "getString", String.class);
		filterType = Reflect.type(loader, RESOLVER + "Filter");
		filterLower = Reflect.method(filterType, "greaterThanEquals", String.class, Comparable.class);
		filterUpper = Reflect.method(filterType, "lessThan", String.class, Comparable.class);
		// and takes one filter plus a varargs array of filters, so the parameter type is the array
		// class of Filter; existing passes a one-element array to match.
		filterAnd = Reflect.method(filterType, "and", filterType, Array.newInstance(filterType, 0).getClass());
	}

	static void install(Context host, ClassLoader loader, SharedPreferences options)
			throws Exception
	{
		final SamsungScaleSink sink = new SamsungScaleSink(host, loader, options);
		sink.worker.scheduleWithFixedDelay(sink::drain, 3, 30, TimeUnit.SECONDS);
	}

	private boolean enabled()
	{
		return options.getBoolean("xiaomi_scale_export", false);
	}

	private void wake()
	{
		if (!requested.compareAndSet(false, true))
			return;
		worker.execute(() -> {
			// Cleared before drain runs, so a notification that arrives during the run queues
			// another pass instead of being lost.
			requested.set(false);
			drain();
		});
	}

	private void drain()
	{
		try
		{
			// Registered on the first run only; a failure before observing is set means the next
			// run tries again.
			if (!observing)
			{
				app.getContentResolver().registerContentObserver(
						SyncProvider.SCALE_TARGET_EVENT, false,
						ClockBridge.observe(this::wake));
				observing = true;
			}
			if (!enabled())
				return;
			String user = HealthSession.samsung(app);
			// storeReady is called with a null receiver, so it must be static; anything other than
			// Boolean.TRUE is treated as no signed-in user.
			if (!Boolean.TRUE.equals(storeReady.invoke(null)))
				user = null;
			Bundle expected = HealthSession.identify(user);
			// The session is reported even when user is null, so the provider learns that no
			// target is available before the early return.
			SyncProvider.call(app, "scale_target_session", null, expected);
			if (user == null)
				return;
			SyncProvider.call(app, "scale_target_open", null, null);
			// Handles at most 16 items per pass and stops early if the export option is switched
			// off mid-pass.
			for (int i = 0; i < 16 && enabled(); i++)
			{
				Bundle pending = SyncProvider.call(app, "scale_pending", null, expected);
				if (pending == null || !pending.containsKey("id"))
					return;
				// The account is checked again before each item; if it changed, an empty session
				// is reported and the pass ends without writing under the old user.
				if (!user.equals(HealthSession.samsung(app)))
				{
					SyncProvider.call(app, "scale_target_session", null,
							HealthSession.identify(null));
					return;
				}
				write(pending, user);
			}
			// A pass that used up all 16 iterations may have left a backlog, so another drain is
			// queued 2 seconds later instead of waiting for the 30-second timer.
			if (enabled())
				worker.schedule(this::wake, 2, TimeUnit.SECONDS);
		}
		catch (final Exception | LinkageError error)
		{
			Log.w("DrasaLia", "Samsung Health scale writer unavailable ("
					+ error.getClass().getSimpleName() + ")");
		}
	}

	private void write(Bundle pending, String user)
	{
		final ScaleSample sample = ScaleExchange.decode(pending);
		final Bundle ack = HealthSession.identify(user);
		ack.putString("id", pending.getString("id"));
		ack.putLong("generation", pending.getLong("generation"));
		ack.putLong("revision", pending.getLong("revision"));
		// Stays "retry" when decode returns null, any step throws, validation fails, the user
		// changes, the option is off, composition export is refused or the insert result is not
		// status 1 with count 1.
		String result = "retry";
		try
		{
			if (sample != null)
			{
				final String found = existing(sample);
				if (found == null)
				{
					// The request is built before validation, so an uninitialized source device
					// throws here and the item is acknowledged as "retry".
					final Object request = request(sample);
					final Bundle valid = SyncProvider.call(app, "scale_validate",
							null, ack);
					if (valid != null && valid.getBoolean("valid")
						&& user.equals(HealthSession.samsung(app)) && enabled()
						&& (!sample.hasComposition()
							|| options.getBoolean("xiaomi_scale_composition", true)))
					{
						final Object output = insert.invoke(null, request);
						if (output != null && Integer.valueOf(1)
								.equals(status.invoke(output))
								&& Integer.valueOf(1).equals(count.invoke(output)))
							result = "inserted";
					}
				}
				else
					result = found;
			}
		}
		catch (final Exception | LinkageError error)
		{
			Log.w("DrasaLia", "Samsung Health scale write pending ("
					+ error.getClass().getSimpleName() + ")");
		}
		finally
		{
			ack.putString("result", result);
			SyncProvider.call(app, "scale_ack", null, ack);
		}
	}

	/**
	 * Returns "reconciled" when a row carries this sample's client_data_id, "present" when a row's
	 * measured values match, "conflict" when rows exist but none match, and null when the
	 * one-second window is empty. The window is [start, end): a sample time of 5 gives 5000 to
	 * 6000 milliseconds.
	 */
	private String existing(ScaleSample sample) throws Exception
	{
		final long start = sample.time() * 1000L;
		final long end = start + 1000L;
		final Object lower = filterLower.invoke(null, "start_time", start);
		final Object range = Array.newInstance(filterType, 1);
		Array.set(range, 0, filterUpper.invoke(null, "start_time", end));
		final Object filter = filterAnd.invoke(null, lower, range);
		final Object builder = readBuilder.newInstance();
		Reflect.invoke(builder, "setDataType", TEXT, WEIGHT);
		Reflect.invoke(builder, "setProperties", new Class<?>[]{String[].class},
				new Object[]{new String[]{"start_time", "weight", "body_fat",
					"body_fat_mass", "skeletal_muscle_mass", "client_data_id"}});
		Reflect.invoke(builder, "setFilter", new Class<?>[]{filterType}, filter);
		// Offset 0 and count 16, so at most 16 rows in the window are compared.
		Reflect.invoke(builder, "setResultCount", new Class<?>[]{int.class, int.class},
				0, 16);
		final Object request = Reflect.invoke(builder, "build", NONE);
		final Object value = read.invoke(null, request, "DrasaLia");
		if (!(value instanceof AutoCloseable))
			throw new IllegalStateException("Weight history unavailable");
		try (final AutoCloseable ignored = (AutoCloseable) value)
		{
			if (!Integer.valueOf(1).equals(status.invoke(value))
				|| !(value instanceof Iterable<?>))
				throw new IllegalStateException("Weight history cannot be verified");
			boolean conflict = false;
			for (Object row : (Iterable<?>) value)
			{
				final Object rowStart = getNumber.invoke(row, "start_time");
				// A row outside the requested window means the filter cannot be relied on, so
				// writing is refused and write acknowledges "retry".
				if (!(rowStart instanceof Number) || ((Number) rowStart).longValue() < start
					|| ((Number) rowStart).longValue() >= end)
					throw new IllegalStateException("Unexpected weight history");
				if (sample.id().equals(getText.invoke(row, "client_data_id")))
					return "reconciled";
				final boolean same = matches(row, "weight", sample.weight())
					&& matches(row, "body_fat", sample.bodyFat())
					&& matches(row, "body_fat_mass", sample.fatMass())
					&& matches(row, "skeletal_muscle_mass", sample.skeletalMuscle());
				if (same)
					return "present";
				// Later rows are still checked, because one of them may match even after an
				// earlier one did not.
				conflict = true;
			}
			return conflict ? "conflict" : null;
		}
	}

	private boolean matches(Object row, String key, Double expected) throws Exception
	{
		// An unmeasured value counts as a match, so samples without composition compare on weight
		// alone.
		if (expected == null)
			return true;
		final Object actual = getNumber.invoke(row, key);
		// Tolerance 0.005: expected 72.30 matches 72.304 (difference 0.004) but not 72.31
		// (difference 0.01).
		return actual instanceof Number
			&& Math.abs(((Number) actual).doubleValue() - expected) < 0.005D;
	}

	private Object request(ScaleSample sample) throws Exception
	{
		final Object data = weightData.newInstance();
		final Class<?> type = data.getClass();
		// Weight is always set; the three composition values are set only when measured.
		Reflect.field(type, "a").setFloat(data, (float) sample.weight());
		setIfMeasured(data, "c", sample.bodyFat());
		setIfMeasured(data, "d", sample.skeletalMuscle());
		setIfMeasured(data, "f", sample.fatMass());
		// Sample time and offset are in seconds and are scaled to milliseconds, the same unit
		// existing filters on.
		Reflect.field(type, "i").setLong(data, sample.time() * 1000L);
		Reflect.field(type, "j").setLong(data, sample.offset() * 1000L);
		Reflect.field(type, "k").set(data, ORIGIN);
		final Object health = Reflect.invoke(data, "l", NONE);
		final Object source = health == null ? null
				: Reflect.invoke(health, "getSourceDevice", NONE);
		if (!(source instanceof String) || ((String) source).isBlank())
			throw new IllegalStateException("Samsung Health device has not initialized");
		// This id is what existing later finds in client_data_id to answer "reconciled" on a
		// repeated delivery.
		Reflect.invoke(health, "putString", new Class<?>[]{String.class, String.class},
				"client_data_id", sample.id());
		final Object builder = insertBuilder.newInstance();
		Reflect.invoke(builder, "setDataType", TEXT, WEIGHT);
		final Object request = Reflect.invoke(builder, "build", NONE);
		Reflect.invoke(request, "addHealthData", new Class<?>[]{health.getClass()}, health);
		return request;
	}

	private static void setIfMeasured(Object object, String name, Double value)
			throws Exception
	{
		if (value == null)
			return;
		// Narrows the Double to float; a null value leaves the field at the new object's default.
		Reflect.field(object.getClass(), name).setFloat(object, value.floatValue());
	}
}
