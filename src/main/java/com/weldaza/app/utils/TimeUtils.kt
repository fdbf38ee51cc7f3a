/*
 * Formats and parses date and time text with fresh SimpleDateFormat instances in Locale.US, so
 * month names and AM/PM are always English. The private parse and format helpers do all the work,
 * and the utc flag makes them read or write UTC. Without the flag they use the device's default
 * zone. convertDate chains them, and most public methods are fixed pattern pairs over it. The two
 * picker helpers write the user's choice into an EditText.
 */
package com.weldaza.app.utils

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.widget.EditText
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The server writes its timestamps as "yyyy-MM-dd HH:mm:ss" in UTC; they are shown in the device's
 * time zone. Dates the user picks are written as "dd/MM/yyyy" and times as "hh:mm a".
 */
class TimeUtils {
    companion object {
        /**
         * Pattern of every server timestamp, read and written in UTC.
         */
        private const val SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss"

        /**
         * Now as a UTC server timestamp, e.g. "2024-03-05 12:00:00" while the device shows 14:00
         * in UTC+2.
         */
        fun getServerCurrentDateTime(): String {
            return format(Date(), SERVER_FORMAT, true)
        }

        /**
         * Only the UTC time of day of now, in 24-hour form.
         */
        fun getServerCurrentTime(): String {
            return format(Date(), "HH:mm:ss", true)
        }

        /**
         * isServerTime: the date is a server (UTC) time and is converted to the device's zone.
         * Returns "" when the date does not match inputFormat.
         */
        fun convertDate(date: String, inputFormat: String, outputFormat: String, isServerTime: Boolean): String {
            // Parsing uses UTC only for server times, and formatting always uses the device zone,
            // so "2024-03-05 12:00:00" read with isServerTime true shows as 14:00 in UTC+2.
            val parsed = parse(date, inputFormat, isServerTime) ?: return ""
            return format(parsed, outputFormat, false)
        }

        /**
         * "02:30 PM" becomes "14:30:00".
         */
        fun convert12to24Time(time: String): String {
            // Both sides use the device zone, so only the clock time is converted.
            return convertDate(time, "hh:mm a", "HH:mm:ss", false)
        }

        fun getServerToAppDate(date: String): String {
            return convertDate(date, SERVER_FORMAT, "dd MMM yyyy, hh:mm a", true)
        }

        fun getServerToInfoAppDate(date: String): String {
            return convertDate(date, SERVER_FORMAT, "dd MMMM yyyy 'at' hh:mm a", true)
        }

        fun getChatTime(date: String): String {
            return convertDate(date, SERVER_FORMAT, "dd MMM, hh:mm a", true)
        }

        /**
         * The day as date_wise_search takes it, e.g. "2024-03-05".
         */
        fun convertDateToString(date: Date?): String {
            // The day is taken in the device's zone.
            return if (date == null) "" else format(date, "yyyy-MM-dd", false)
        }

        /**
         * Reformats the date to outputFormat and reads it back, so "2024-03-05 14:00:00" with
         * "yyyy-MM-dd" gives the start of that day.
         */
        fun convertDateObject(date: String, inputFormat: String, outputFormat: String): Date {
            // When the input fails to parse, convertDate gives "", that also fails to parse, and
            // the current moment is returned instead.
            return parse(convertDate(date, inputFormat, outputFormat, false), outputFormat, false) ?: Date()
        }

        fun showDatePickerDialogForText(context: Context, editText: EditText) {
            // Starts at now, so the picker opens on today's date.
            val calendar = Calendar.getInstance()
            DatePickerDialog(context, { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                editText.setText(format(calendar.time, "dd/MM/yyyy", false))
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }

        fun showTimePickerDialogForText(context: Context, editText: EditText) {
            val calendar = Calendar.getInstance()
            // The last argument, false, makes the picker offer a 12-hour clock, which matches the
            // "hh:mm a" text written back.
            TimePickerDialog(context, { _, hourOfDay, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)
                editText.setText(format(calendar.time, "hh:mm a", false))
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show()
        }

        private fun parse(date: String, pattern: String, utc: Boolean): Date? {
            // A new formatter is built for each call, so no instance is shared between calls or
            // threads.
            val dateFormat = SimpleDateFormat(pattern, Locale.US)
            // Without UTC the formatter keeps the device's default zone.
            if (utc) dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            return try {
                dateFormat.parse(date)
            } catch (e: ParseException) {
                // A mismatch is logged and reported as null, which callers turn into "" or the
                // current time.
                LogX.E("TimeUtils: $date does not match $pattern")
                null
            }
        }

        private fun format(date: Date, pattern: String, utc: Boolean): String {
            val dateFormat = SimpleDateFormat(pattern, Locale.US)
            if (utc) dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            return dateFormat.format(date)
        }
    }
}
