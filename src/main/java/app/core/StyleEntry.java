/*
 * Holds an integer id with a title and a thumbnail string, fixed at construction and readable only
 * through getters. It implements Serializable so instances can be written with Java serialization.
 */
package app.core;

import java.io.Serializable;

public class StyleEntry implements Serializable {
    private int id;
    private String title;
    private String thumbnail;

    public StyleEntry(int id, String title, String thumbnail) {
        this.id = id;
        this.title = title;
        this.thumbnail = thumbnail;
    }

    public int getId() {
        return this.id;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getTitle() {
        return this.title;
    }
}
