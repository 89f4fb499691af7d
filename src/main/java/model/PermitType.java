/*
 * Immutable record of one permit; QuizScreen lists its name and passes its id to QuestionsLoadTask
 * when that row is tapped.
 */
package model;

public final class PermitType {
    public final String id;
    public final String name;
    public final String icon;
    public final String imageUrl;
    public final String extra;

    public PermitType(String id, String name, String icon, String imageUrl, String extra) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.imageUrl = imageUrl;
        this.extra = extra;
    }
}
