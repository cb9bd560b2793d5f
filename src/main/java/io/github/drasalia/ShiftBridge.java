/*
 * Mirrors a repeating shift cycle, read by reflection from the host app's classes, into one
 * dedicated local calendar through the platform calendar provider. Hooks on two host methods, a
 * preference listener and a four-hourly task all end in refreshSafely running on one worker
 * thread, so reconcile passes never overlap. reconcile reads the cycle, projects it with ShiftPlan
 * into per-day entries, loads the rows it wrote earlier keyed by a date-based sync id, and builds
 * one batch of inserts, updates and deletes that makes the calendar match. The calendar is created
 * only when there is something to write, and the batch is dropped if the settings or the host flag
 * changed while it was built.
 */
package io.github.drasalia;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.CalendarContract;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class ShiftBridge {
  /**
   * Account name and owner of the calendar; with the local account type it also appears in every
   * sync-adapter URI built by adapterUri.
   */
  private static final String ACCOUNT = "io.github.drasalia.shifts";
  private static final String NAME = "watch-sync-shifts";
  /**
   * Prefix of each event's _SYNC_ID; the full id is this prefix plus the entry's LocalDate text,
   * so there is one event per day and existing() can find them all with a LIKE on the prefix.
   */
  private static final String KEY = "watch-sync-shift:";
  /**
   * Matches the single calendar this class creates; findCalendar treats a second match as an
   * error.
   */
  private static final String OWNER =
      "account_name=? AND account_type=? AND name=? AND ownerAccount=?";
  private static final String[] OWNER_ARGS =
      new String[] {ACCOUNT, CalendarContract.ACCOUNT_TYPE_LOCAL, NAME, ACCOUNT};
  /**
   * Event and reminder writes go through sync-adapter URIs, which the provider requires for
   * inserting calendars and for setting _SYNC_ID; queries use the plain URIs.
   */
  private static final Uri WRITABLE_EVENTS = adapterUri(CalendarContract.Events.CONTENT_URI);
  private static final Uri WRITABLE_REMINDERS =
      adapterUri(CalendarContract.Reminders.CONTENT_URI);

  private final Context calendar;
  private final SharedPreferences options;
  private final ContentResolver resolver;
  /**
   * Host members resolved once in the constructor, so a missing one makes install fail instead of
   * a later refresh.
   */
  private final Method subscribed;
  private final Method readCycle;
  private final Method label;
  private final Field interval;
  private final Field start;
  private final Field reminders;
  private final Field reminderSwitch;
  private final Field type;
  private final Field minutes;
  /**
   * Runs both queued refreshes and the periodic task, one at a time in submission order.
   */
  private final ScheduledExecutorService worker =
      Executors.newSingleThreadScheduledExecutor();

  static void install(WatchModule module, ClassLoader loader, Context context,
      SharedPreferences preferences) throws Exception {
    new ShiftBridge(loader, context, preferences).start(module, loader);
  }

  private ShiftBridge(ClassLoader loader, Context context, SharedPreferences preferences)
      throws Exception {
    calendar = context;
    options = preferences;
    resolver = context.getContentResolver();
    final var sync = Reflect.type(loader, "x4.e");
    final var schema = Reflect.type(loader, "com.miui.calendar.shift.ShiftSchema");
    final var reminder = Reflect.type(loader, "com.miui.calendar.shift.ShiftReminderSchema");
    subscribed = Reflect.method(sync, "e", Context.class);
    readCycle = Reflect.method(sync, "c", Context.class);
    // Resolved on the nested class named $a of the reminder schema; reconcile invokes it
    // statically with a context and a shift type and uses the String result as the event title.
    label = Reflect.method(
        Reflect.type(loader, reminder.getName() + "$a"), "a", Context.class, int.class);
    interval = Reflect.field(schema, "interval");
    start = Reflect.field(schema, "startTimeMillis");
    reminders = Reflect.field(schema, "reminders");
    reminderSwitch = Reflect.field(schema, "isRemind");
    type = Reflect.field(reminder, "type");
    minutes = Reflect.field(reminder, "reminderMinutes");
  }

  private void start(WatchModule module, ClassLoader loader) throws Exception {
    final var sync = Reflect.type(loader, "x4.e");
    final var schema = Reflect.type(loader, "com.miui.calendar.shift.ShiftSchema");
    for (final var method : List.of(
        Reflect.method(sync, "h", Context.class, schema),
        Reflect.method(sync, "i", Context.class, boolean.class))) {
      // The host method runs first and its return value is passed back unchanged; the refresh is
      // only queued afterwards.
      module.hook(method).intercept(chain -> {
        final var value = chain.proceed();
        refresh();
        return value;
      });
    }
    // Any change to these keys queues a pass, including turning a switch off, because reconcile
    // then deletes the rows it wrote.
    module.keepPreferenceListener(options, (preferences, key) -> {
      if ("xiaomi_shifts".equals(key)
          || "xiaomi_shift_alerts".equals(key)
          || "calendar_events".equals(key)
          || Config.SyncCategory.CALENDAR.key.equals(key)) {
        refresh();
      }
    });
    // Initial pass at install; the periodic task first runs after four hours, then four hours
    // after each run finishes, and skips the work while disabled.
    refresh();
    worker.scheduleWithFixedDelay(
        () -> {
          if (enabled()) {
            refreshSafely();
          }
        }, 4, 4, TimeUnit.HOURS);
  }

  private void refresh() {
    worker.execute(this::refreshSafely);
  }

  private void refreshSafely() {
    WatchModule.safely("refresh Xiaomi shift calendar", this::reconcile);
  }

  private boolean enabled() {
    return Config.enabled(options, "xiaomi_shifts", false)
        && Config.enabled(options, "calendar_events", true);
  }

  /**
   * Without both calendar permissions the pass returns before reading or writing anything.
   */
  private void reconcile() throws Exception {
    if (calendar.checkSelfPermission(Manifest.permission.READ_CALENDAR)
            != PackageManager.PERMISSION_GRANTED
        || calendar.checkSelfPermission(Manifest.permission.WRITE_CALENDAR)
            != PackageManager.PERMISSION_GRANTED) {
      return;
    }
    final var wanted = enabled();
    // When disabled the host flag is not queried and the plan is empty, so every existing row ends
    // up in the delete loop below.
    final var active = wanted && (boolean) subscribed.invoke(null, calendar);
    final var zone = ZoneId.systemDefault();
    final var plan = active ? readPlan(zone) : List.<ShiftPlan.Entry>of();
    // Null means the host cycle was missing or malformed; returning here keeps the existing rows
    // instead of deleting them.
    if (plan == null) {
      return;
    }
    final var targets = new LinkedHashMap<String, ShiftPlan.Entry>();
    final var names = new LinkedHashMap<Integer, String>();
    // Titles are fetched once per shift type and a blank one aborts the whole pass; targets keep
    // projection order through the LinkedHashMap.
    for (final var entry : plan) {
      if (!names.containsKey(entry.type())) {
        final var title = (String) label.invoke(null, calendar, entry.type());
        if (title == null || title.isBlank()) return;
        names.put(entry.type(), title);
      }
      targets.put(KEY + entry.date(), entry);
    }
    final var calendarId = findCalendar();
    // No calendar and nothing to write means nothing to clean up, so an empty calendar is never
    // created.
    if (calendarId < 0 && targets.isEmpty()) {
      return;
    }
    // Re-checks the switches after the host calls; a change to those keys also queues another pass
    // through the listener.
    if (wanted != enabled()) {
      return;
    }
    final var id = calendarId >= 0 ? calendarId : createCalendar(zone);
    final var operations = new ArrayList<ContentProviderOperation>();
    // Rows are removed from this map as targets claim them, so whatever remains after the loop is
    // stale.
    final var rows = existing(id);
    for (final var item : targets.entrySet()) {
      final var key = item.getKey();
      final var entry = item.getValue();
      final var title = names.get(entry.type());
      // All-day entries hold UTC midnights from ShiftPlan, so they are stored with UTC; timed ones
      // use the device zone.
      final var timezone = entry.allDay() ? "UTC" : zone.getId();
      final var row = rows.remove(key);
      // A row is rewritten only if some stored column differs; hasReminder must be true exactly
      // for timed entries, matching the HAS_ALARM value that values() writes.
      if (row == null
          || row.begin() != entry.begin()
          || row.end() != entry.end()
          || row.allDay() != entry.allDay()
          || row.hasReminder() != !entry.allDay()
          || !title.equals(row.title())
          || !timezone.equals(row.timezone())) {
        final var values = values(entry, title, timezone);
        if (row == null) {
          values.put(CalendarContract.Events.CALENDAR_ID, id);
          values.put(CalendarContract.Events._SYNC_ID, key);
          values.put(CalendarContract.Events.SELF_ATTENDEE_STATUS,
              CalendarContract.Attendees.ATTENDEE_STATUS_ACCEPTED);
          // Position of the event insert in the batch, so the reminder insert can take the new
          // event id by back reference.
          final var insert = operations.size();
          operations.add(ContentProviderOperation.newInsert(WRITABLE_EVENTS)
              .withValues(values).build());
          if (!entry.allDay()) {
            operations.add(ContentProviderOperation.newInsert(WRITABLE_REMINDERS)
                .withValueBackReference(CalendarContract.Reminders.EVENT_ID, insert)
                .withValues(alert()).build());
          }
        } else {
          // The selection pins calendar, row id and sync id together, and an expected count of 1
          // makes applyBatch throw if the row no longer matches.
          operations.add(ContentProviderOperation.newUpdate(WRITABLE_EVENTS)
              .withSelection(ownedRow(), rowArgs(id, row.id(), key))
              .withValues(values).withExpectedCount(1).build());
          // Reminders are replaced wholesale: all are deleted, then one is added back only for a
          // timed entry, so a switch to all-day leaves none.
          operations.add(ContentProviderOperation.newDelete(WRITABLE_REMINDERS)
              .withSelection(
                  CalendarContract.Reminders.EVENT_ID + "=?",
                  new String[] {Long.toString(row.id())})
              .build());
          if (!entry.allDay()) {
            operations.add(ContentProviderOperation.newInsert(WRITABLE_REMINDERS)
                .withValue(CalendarContract.Reminders.EVENT_ID, row.id())
                .withValues(alert()).build());
          }
        }
      }
    }
    // Leftovers are days that fell out of the window, became days off, or the whole set when
    // disabled.
    for (final var old : rows.entrySet()) {
      operations.add(ContentProviderOperation.newDelete(WRITABLE_EVENTS)
          .withSelection(ownedRow(), rowArgs(id, old.getValue().id(), old.getKey()))
          .withExpectedCount(1).build());
    }
    // Skip the write if the settings or the subscription changed while the batch was built.
    if (operations.isEmpty()
        || wanted != enabled()
        || (wanted && (boolean) subscribed.invoke(null, calendar) != active)) {
      return;
    }
    resolver.applyBatch(CalendarContract.AUTHORITY, operations);
  }

  /**
   * Returns null rather than an empty list whenever the cycle is absent or fails these checks, so
   * reconcile leaves current rows alone; the reminder array must hold exactly interval items, with
   * interval in 1..60 as ShiftPlan requires.
   */
  private List<ShiftPlan.Entry> readPlan(ZoneId zone) throws Exception {
    final var data = readCycle.invoke(null, calendar);
    if (data == null) {
      return null;
    }
    final var from = start.getLong(data);
    final var alert = reminders.get(data);
    final var size = interval.getInt(data);
    if (from <= 0
        || alert == null
        || size < 1
        || size > 60
        || Array.getLength(alert) != size) {
      return null;
    }
    final var types = new int[size];
    final var offsets = new int[size];
    for (var index = 0; index < size; index++) {
      final var item = Array.get(alert, index);
      if (item == null) {
        return null;
      }
      // Per-slot shift type and minute of day; ShiftPlan throws on a type outside 0..3 or a minute
      // outside 0..1439, which ends the pass by exception instead of null.
      types[index] = type.getInt(item);
      offsets[index] = minutes.getInt(item);
    }
    // Projects 90 days from today, anchored at the local date of the start timestamp; entries are
    // timed only when the host reminder flag and the alerts preference are both on.
    final var today = LocalDate.now(zone);
    return ShiftPlan.project(
        Instant.ofEpochMilli(from).atZone(zone).toLocalDate(), today, 90, types, offsets,
        reminderSwitch.getBoolean(data)
            && Config.enabled(options, "xiaomi_shift_alerts", false),
        zone);
  }

  /**
   * Returns -1 when absent; a null cursor or a second matching calendar throws, so the pass stops
   * before it could create a duplicate.
   */
  private long findCalendar() {
    try (var cursor = resolver.query(
        CalendarContract.Calendars.CONTENT_URI,
        new String[] {CalendarContract.Calendars._ID}, OWNER, OWNER_ARGS, null)) {
      if (cursor == null) {
        throw new IllegalStateException("No calendar cursor");
      }
      if (!cursor.moveToFirst()) {
        return -1;
      }
      final var id = cursor.getLong(0);
      if (cursor.moveToNext()) {
        throw new IllegalStateException("Duplicate Watch Sync calendar");
      }
      return id;
    }
  }

  /**
   * The provider answers with the new row's URI, whose last path segment is the calendar id.
   */
  private long createCalendar(ZoneId zone) {
    final var values = new ContentValues();
    values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT);
    values.put(CalendarContract.Calendars.ACCOUNT_TYPE,
        CalendarContract.ACCOUNT_TYPE_LOCAL);
    values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT);
    values.put(CalendarContract.Calendars.NAME, NAME);
    values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
        "Watch Sync · " + displayLabel());
    values.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xff507bb3);
    values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, zone.getId());
    values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
        CalendarContract.Calendars.CAL_ACCESS_READ);
    values.put(CalendarContract.Calendars.VISIBLE, 1);
    values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
    final var uri = resolver.insert(adapterUri(CalendarContract.Calendars.CONTENT_URI), values);
    if (uri == null || uri.getLastPathSegment() == null) {
      throw new IllegalStateException("No shift calendar");
    }
    return Long.parseLong(uri.getLastPathSegment());
  }

  /**
   * Chinese label when the first configured locale's language is zh, otherwise English.
   */
  private String displayLabel() {
    return "zh".equals(calendar.getResources().getConfiguration()
        .getLocales().get(0).getLanguage()) ? "小米排班" : "Xiaomi shifts";
  }

  /**
   * Loads every event in the calendar whose sync id starts with the prefix, keyed by sync id; a
   * repeated sync id or more than 180 rows throws before any write, while a projection yields at
   * most 90 targets.
   */
  private Map<String, Existing> existing(long calendarId) {
    final var result = new LinkedHashMap<String, Existing>();
    final var projection = new String[] {
        CalendarContract.Events._ID,
        CalendarContract.Events._SYNC_ID,
        CalendarContract.Events.DTSTART,
        CalendarContract.Events.DTEND,
        CalendarContract.Events.ALL_DAY,
        CalendarContract.Events.TITLE,
        CalendarContract.Events.EVENT_TIMEZONE,
        CalendarContract.Events.HAS_ALARM
    };
    try (var cursor = resolver.query(
        CalendarContract.Events.CONTENT_URI,
        projection,
        CalendarContract.Events.CALENDAR_ID + "=? AND "
            + CalendarContract.Events._SYNC_ID + " LIKE ?",
        new String[] {Long.toString(calendarId), KEY + "%"},
        null)) {
      if (cursor == null) {
        throw new IllegalStateException("No shifts cursor");
      }
      while (cursor.moveToNext()) {
        // Column indexes follow the projection order; index 1, the sync id, becomes the map key.
        final var item = new Existing(
            cursor.getLong(0), cursor.getLong(2), cursor.getLong(3), cursor.getInt(4) != 0,
            cursor.getString(5), cursor.getString(6), cursor.getInt(7) != 0);
        if (result.put(cursor.getString(1), item) != null || result.size() > 180) {
          throw new IllegalStateException("Invalid generated shift rows");
        }
      }
    }
    return result;
  }

  /**
   * Shared by inserts and updates; inserts add the calendar id, sync id and attendee status on
   * top.
   */
  private static ContentValues values(ShiftPlan.Entry entry, String title, String timezone) {
    final var values = new ContentValues();
    values.put(CalendarContract.Events.TITLE, title);
    values.put(CalendarContract.Events.DTSTART, entry.begin());
    values.put(CalendarContract.Events.DTEND, entry.end());
    values.put(CalendarContract.Events.ALL_DAY, entry.allDay() ? 1 : 0);
    values.put(CalendarContract.Events.EVENT_TIMEZONE, timezone);
    values.put(CalendarContract.Events.EVENT_END_TIMEZONE, timezone);
    values.put(CalendarContract.Events.HAS_ALARM, entry.allDay() ? 0 : 1);
    return values;
  }

  /**
   * A single alert at zero minutes, that is at event start, which for timed entries is the
   * reminder minute itself.
   */
  private static ContentValues alert() {
    final var values = new ContentValues();
    values.put(CalendarContract.Reminders.MINUTES, 0);
    values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
    return values;
  }

  private static String ownedRow() {
    return CalendarContract.Events.CALENDAR_ID + "=? AND "
        + CalendarContract.Events._ID + "=? AND "
        + CalendarContract.Events._SYNC_ID + "=?";
  }

  private static String[] rowArgs(long calendarId, long id, String key) {
    return new String[] {Long.toString(calendarId), Long.toString(id), key};
  }

  /**
   * Adds the sync-adapter flag together with the account name and type that the provider expects
   * beside it.
   */
  private static Uri adapterUri(Uri uri) {
    return uri.buildUpon()
        .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT)
        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        .build();
  }

  /**
   * Snapshot of the stored columns that reconcile compares against a target entry.
   */
  private record Existing(long id, long begin, long end, boolean allDay,
      String title, String timezone, boolean hasReminder) {}
}
