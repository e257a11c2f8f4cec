// Part of the stand-in business server (see BusinessServer): the endpoints of the message centre
// (notices, cash and rent messages, activities, back profits, the read flag). What a message says
// comes from the back office, which a test plays through the seed methods; the read flags the app
// sets are kept here and answer its later requests.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MessageEndpoints {

    /** Rows of apprembs/getlist per page. */
    static final int PAGE_SIZE = 10;

    /** One message of appmsg/getmes: contType "1"/"4" notice, "2" cash, "3" rent. */
    static final class Notice {
        String newsId;
        String contType;
        String newTitle;
        String newsCont;
        long createDate;
        String icon;
        String likePath;
        boolean read;
    }

    /** One activity of appfront/getmeslist. */
    static final class Activity {
        Map<String, Object> fields = new LinkedHashMap<>();
        String typeState;
    }

    private static final Map<String, List<Notice>> NOTICES = new HashMap<>();
    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static final Map<String, List<Map<String, Object>>> BACK_PROFITS = new HashMap<>();
    private static long nextId = 1;

    private MessageEndpoints() {
    }


    static void register() {
        BusinessServer.route("appmsg/getmes", MessageEndpoints::messages);
        BusinessServer.route("appfront/getmeslist", MessageEndpoints::activities);
        BusinessServer.route("apprembs/getlist", MessageEndpoints::backProfits);
        BusinessServer.route("appmsg/updateIsRead", MessageEndpoints::updateIsRead);
    }

    // ---- seed data a test adds (the back office) ---------------------------------------------

    /** Sends the user a message; returns its newsId. Newest messages come first in the list. */
    public static synchronized String addNotice(Users.User user, String contType, String title, String content,
                                                long createDate, String likePath) {
        Notice notice = new Notice();
        notice.newsId = "N" + nextId++;
        notice.contType = contType;
        notice.newTitle = title;
        notice.newsCont = content;
        notice.createDate = createDate;
        notice.likePath = likePath;
        NOTICES.computeIfAbsent(user.userId, k -> new ArrayList<>()).add(0, notice);
        return notice.newsId;
    }

    /** Publishes an activity of the typeState (2 = message centre); returns its frontId. */
    public static synchronized String addActivity(String typeState, String title, String otherInfo, long frontDate,
                                                  String shareUrl, String frontSrc) {
        Activity activity = new Activity();
        activity.typeState = typeState;
        String frontId = "F" + nextId++;
        activity.fields.put("frontId", frontId);
        activity.fields.put("frontTitle", title);
        activity.fields.put("otnerInfo", otherInfo);
        activity.fields.put("frontDate", frontDate);
        activity.fields.put("shareUrl", shareUrl);
        activity.fields.put("frontSrc", frontSrc);
        activity.fields.put("frontImg", "");
        activity.fields.put("isClicklink", frontSrc == null || frontSrc.isEmpty() ? "0" : "1");
        activity.fields.put("typeState", typeState);
        activity.fields.put("isNew", "0");
        ACTIVITIES.add(0, activity);
        return frontId;
    }

    /** The same, with the picture the home tab's activity popup shows (frontImg). */
    public static synchronized String addActivity(String typeState, String title, String otherInfo, long frontDate,
                                                  String shareUrl, String frontSrc, String frontImg) {
        String frontId = addActivity(typeState, title, otherInfo, frontDate, shareUrl, frontSrc);
        ACTIVITIES.get(0).fields.put("frontImg", frontImg);
        return frontId;
    }

    /** Books a back profit (返润) for the user; newest first. */
    public static synchronized void addBackProfit(Users.User user, String remark, String rembType, String isSuccess,
                                                  String money, long createDate) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("rembRemark", remark);
        row.put("rembType", rembType);
        row.put("isSuccess", isSuccess);
        row.put("rembMoney", money);
        row.put("createDate", createDate);
        BACK_PROFITS.computeIfAbsent(user.userId, k -> new ArrayList<>()).add(0, row);
    }

    // ---- what tests read back ----------------------------------------------------------------

    /** Whether the user has read the message, as the app reported it. */
    public static synchronized boolean isRead(Users.User user, String newsId) {
        Notice notice = find(user, newsId);
        return notice != null && notice.read;
    }

    // ---- endpoints -----------------------------------------------------------------------------

    /**
     * The user's messages with the unread count. The api host answers {newList, nread}; the
     * back-end host (the income screens) the plain list.
     */
    private static synchronized Object messages(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        int unread = 0;
        for (Notice notice : NOTICES.getOrDefault(user.userId, new ArrayList<>())) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("newsId", notice.newsId);
            row.put("contType", notice.contType);
            row.put("newTitle", notice.newTitle);
            row.put("newsCont", notice.newsCont);
            row.put("createDate", notice.createDate);
            row.put("isNew", notice.read ? "1" : "0");
            row.put("icon", notice.icon);
            row.put("likePath", notice.likePath);
            list.add(row);
            if (!notice.read) {
                unread++;
            }
        }
        if (request.headers.getOrDefault("host", "").startsWith("backend.")) {
            return BusinessServer.ok(list);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("newList", list);
        data.put("nread", unread);
        return BusinessServer.ok(data);
    }

    private static synchronized Object activities(BusinessServer.Request request) {
        if (Users.byToken(request.token()) == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        String typeState = request.param("typeState");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Activity activity : ACTIVITIES) {
            if (typeState == null || typeState.equals(activity.typeState)) {
                list.add(activity.fields);
            }
        }
        return BusinessServer.ok(list);
    }

    /** One page of the user's back profits; page 0 and 1 are both the first. */
    private static synchronized Object backProfits(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        int page;
        try {
            page = Math.max(Integer.parseInt(request.param("page")), 1);
        } catch (NumberFormatException e) {
            return BusinessServer.fail("参数错误");
        }
        List<Map<String, Object>> all = BACK_PROFITS.getOrDefault(user.userId, new ArrayList<>());
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        int to = Math.min(from + PAGE_SIZE, all.size());
        return BusinessServer.ok(new ArrayList<>(all.subList(from, to)));
    }

    private static synchronized Object updateIsRead(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("登录已失效，请重新登录");
        }
        Notice notice = find(user, request.param("newsId"));
        if (notice == null) {
            return BusinessServer.fail("消息不存在");
        }
        notice.read = true;
        return BusinessServer.reply(true, "成功", null);
    }

    private static Notice find(Users.User user, String newsId) {
        for (Notice notice : NOTICES.getOrDefault(user.userId, new ArrayList<>())) {
            if (notice.newsId.equals(newsId)) {
                return notice;
            }
        }
        return null;
    }
}
