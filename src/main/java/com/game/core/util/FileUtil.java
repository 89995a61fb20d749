/*
 * Reads internal text assets through libGDX and splits text on a literal delimiter string.
 * splitText collects the pieces in a Vector and copies them into an array, and text containing no
 * delimiter comes back whole as the only element.
 */
package com.game.core.util;

import com.badlogic.gdx.Gdx;

import java.util.Vector;

/**
 * FileUtil
 * <p/>
 * This is a utility class for file I/O.
 */
public final class FileUtil {
    public static FileUtil instance = new FileUtil();

    public static String readFileText (String fileName) {
        // Gdx.files.internal resolves the name against the app's internal files, and readString
        // decodes with the default charset.
        return Gdx.files.internal(fileName).readString();
    }

    public static String[] splitText(String text, String delimiter) {
        int copystart = 0;
        String result[];
        Vector vect = new Vector();
        // indexOf matches the delimiter literally, not as a regular expression.
        int foundpos = text.indexOf(delimiter);

        // Each match adds the text before it, so a leading delimiter adds an empty first piece:
        // ",a" gives {"", "a"}, and "a," gives {"a", ""}.
        while (foundpos < text.length() && foundpos != -1) {
            vect.addElement(text.substring(copystart, foundpos));
            copystart = foundpos + delimiter.length();
            foundpos = text.indexOf(delimiter, foundpos + delimiter.length());
        }

        // The tail starts right after the last delimiter; "a,b" gives {"a","b"}.
        if (copystart != 0) {
            vect.addElement(text.substring(copystart));
        }
        else {
            // copystart stays 0 only when no delimiter was found, so "abc" with "," returns
            // {"abc"} and "" returns {""}.
            result = new String[1];
            result[0] = text;
            return result;
        }

        result = new String[vect.size()];

        for (int k = 0; k < vect.size(); k++)
            result[k] = (String) vect.elementAt(k);

        return result;
    }
}
