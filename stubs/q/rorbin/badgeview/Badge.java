// Stand-in for the BadgeView library (q.rorbin:badgeview, not served by any registry): only the members this app calls.
package q.rorbin.badgeview;

/**
 * A badge drawn over the corner of a target view.
 */
public interface Badge {

    /**
     * null or "" hides the badge.
     */
    Badge setBadgeText(String text);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
