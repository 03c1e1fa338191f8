/*
 * Builds one SongInfo per row of a single MediaStore query over the device's music, in title
 * order.
 */
package com.selviro.klipxtreme.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.lzx.starrysky.SongInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's songs, read from the MediaStore.
 */
public class AudioUtils {

    public static List<SongInfo> getAllSongs(Context context) {
        List<SongInfo> songs = new ArrayList<>();
        // Asks only for the five columns read below, skips rows whose IS_MUSIC is 0, and sorts by
        // title.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA},
                MediaStore.Audio.Media.IS_MUSIC + "!=0", null, MediaStore.Audio.Media.TITLE);
        // A null cursor, as when no provider answers, gives an empty list rather than an
        // exception.
        if (cursor == null) {
            return songs;
        }
        while (cursor.moveToNext()) {
            SongInfo song = new SongInfo();
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from
            // the cursor.
            song.setSongId(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)));
            song.setSongName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
            song.setArtist(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)));
            // DURATION is in milliseconds.
            song.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
            // DATA holds the file path, which becomes the song's URL for playback.
            song.setSongUrl(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
            songs.add(song);
        }
        cursor.close();
        return songs;
    }
}
