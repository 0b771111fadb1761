// Stand-in for BadgeView's Badge (q.rorbin.badgeview, not served by the registry).
package q.rorbin.badgeview;

public interface Badge {

    Badge setBadgeNumber(int badgeNumber);
}
