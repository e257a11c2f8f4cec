// Part of the stand-in business server (see BusinessServer): the customer (CRM) endpoints of the
// store: member files, labels, follow-ups and their photos, SMS templates, needs-test reports,
// skin photos and the done-project archive. What the app posts is kept here, per store
// (commercialCode), and later requests are answered from it.
//
// Routes: appcommClient/getClient, insert, update, insertbatch, updatebatch, updateadduser,
// getClientday; applablegroup/getlablenumber, insert, update; appcommAll/insert, getCommall;
// appupimg/insert; appsmsTemplate/getsmscnt, getsmstype, insert; appskinreport/insertreport,
// getreport; appskincontrast/getskintype; appskinphoto/getphoto, insertphoto, deletephoto;
// appcommPigeonhole/getPigeonhole.
//
// Seed data only a test adds: SMS template types with their texts (addSmsTemplate), skin advice
// per symptom (addSkinAdvice) and done projects of a customer (addDoneProject).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CustomerEndpoints {

    /** Customers in one page of appcommClient/getClient. */

    private static final Map<String, Map<String, Object>> CLIENTS = new LinkedHashMap<>();
    private static final Map<String, Map<String, Object>> LABELS = new LinkedHashMap<>();
    private static final Map<String, Map<String, Object>> RECORDS = new LinkedHashMap<>();
    private static final List<Map<String, Object>> SMS_TYPES = new ArrayList<>();
    private static final List<Map<String, Object>> SMS_TEMPLATES = new ArrayList<>();
    private static final List<Map<String, Object>> REPORTS = new ArrayList<>();
    private static final List<Map<String, Object>> SKIN_ADVICE = new ArrayList<>();
    private static final Map<String, Map<String, Object>> PHOTOS = new LinkedHashMap<>();
    private static final List<Map<String, Object>> DONE_PROJECTS = new ArrayList<>();
    /** The type under which each store's own templates are listed. */
    static final String OWN_TEMPLATES = "自定义模板";
    private static long nextId = 1;
    private static long clock;

    private CustomerEndpoints() {
    }

    static void register() {
        BusinessServer.route("appcommClient/getClient", CustomerEndpoints::getClient);
        BusinessServer.route("appcommClient/insert", CustomerEndpoints::insertClient);
        BusinessServer.route("appcommClient/update", CustomerEndpoints::updateClient);
        BusinessServer.route("appcommClient/insertbatch", CustomerEndpoints::insertBatch);
        BusinessServer.route("appcommClient/updatebatch", CustomerEndpoints::updateLabels);
        BusinessServer.route("appcommClient/updateadduser", CustomerEndpoints::updateAddUser);
        BusinessServer.route("appcommClient/getClientday", CustomerEndpoints::getClientDay);
        BusinessServer.route("applablegroup/getlablenumber", CustomerEndpoints::getLabels);
        BusinessServer.route("applablegroup/insert", CustomerEndpoints::insertLabel);
        BusinessServer.route("applablegroup/update", CustomerEndpoints::updateLabel);
        BusinessServer.route("appcommAll/insert", CustomerEndpoints::insertRecord);
        BusinessServer.route("appcommAll/getCommall", CustomerEndpoints::getRecords);
        BusinessServer.route("appupimg/insert", CustomerEndpoints::insertRecordImages);
        BusinessServer.route("appsmsTemplate/getsmscnt", CustomerEndpoints::getSmsTypes);
        BusinessServer.route("appsmsTemplate/getsmstype", CustomerEndpoints::getSmsTemplates);
        BusinessServer.route("appsmsTemplate/insert", CustomerEndpoints::insertSmsTemplate);
        BusinessServer.route("appskinreport/insertreport", CustomerEndpoints::insertReport);
        BusinessServer.route("appskinreport/getreport", CustomerEndpoints::getReports);
        BusinessServer.route("appskincontrast/getskintype", CustomerEndpoints::getSkinAdvice);
        BusinessServer.route("appskinphoto/getphoto", CustomerEndpoints::getPhotos);
        BusinessServer.route("appskinphoto/insertphoto", CustomerEndpoints::insertPhoto);
        BusinessServer.route("appskinphoto/deletephoto", CustomerEndpoints::deletePhoto);
        BusinessServer.route("appcommPigeonhole/getPigeonhole", CustomerEndpoints::getDoneProjects);
    }

    // ---- seed data a test adds ---------------------------------------------------------------

    /** A template text under a template type (made when new), as the server's own templates. */
    public static synchronized void addSmsTemplate(String typeName, String text) {
        Map<String, Object> type = smsType(typeName);
        Map<String, Object> template = new LinkedHashMap<>();
        template.put("typeId", type.get("typeId"));
        template.put("smsDesc", text);
        SMS_TEMPLATES.add(template);
    }

    /** The advice the skin contrast table holds for one symptom. */
    public static synchronized void addSkinAdvice(String symptom, String propertyType, String professorSuggest,
                                                  String synthesizeSuggest, String repairSuggest) {
        Map<String, Object> advice = new LinkedHashMap<>();
        advice.put("contrastId", newId("K"));
        advice.put("createDate", now());
        advice.put("propertyType", propertyType);
        advice.put("skinType", symptom);
        advice.put("professorSuggest", professorSuggest);
        advice.put("synthesizeSuggest", synthesizeSuggest);
        advice.put("repairSuggest", repairSuggest);
        SKIN_ADVICE.add(advice);
    }

    /** A project the customer has done (the archive is filled where orders are served). */
    public static synchronized void addDoneProject(String clientId, String projectName, String projectDuration,
                                                   String orderMoney, String orderCount) {
        Map<String, Object> project = new LinkedHashMap<>();
        project.put("commPigeonholeId", newId("P"));
        project.put("clientId", clientId);
        project.put("projectName", projectName);
        project.put("projectDuration", projectDuration);
        project.put("orderMoney", orderMoney);
        project.put("orderCount", orderCount);
        project.put("productIcon", "");
        DONE_PROJECTS.add(project);
    }

    /** A customer of a store, as if added earlier; returns the new client id. */
    public static synchronized String addCustomer(String commercialCode, String name, String phone, String sex,
                                                  long birthday, String addUserid, String addUsername) {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("clientName", name);
        form.put("clientPhone", phone);
        form.put("sex", sex);
        form.put("clientDay", birthday);
        form.put("addUserid", addUserid);
        form.put("addUsername", addUsername);
        return addClient(commercialCode, form);
    }

    /**
     * A follow-up record of a customer (跟进 1002, 计划 1005, 反馈 1001, 短信 1009), as if saved earlier,
     * with the paths of its photos.
     */
    public static synchronized String addRecord(String clientId, String projectId, String projectName, String text,
                                                String... photoPaths) {
        Map<String, Object> record = new LinkedHashMap<>();
        String id = newId("R");
        record.put("commAllId", id);
        record.put("clientId", clientId);
        record.put("projectId", projectId);
        record.put("projectName", projectName);
        record.put("allRecord", text);
        record.put("createDate", now());
        record.put("allDate", record.get("createDate"));
        List<Map<String, Object>> photos = new ArrayList<>();
        for (String path : photoPaths) {
            photos.add(BusinessServer.map("path", path));
        }
        record.put("imgArray", photos);
        RECORDS.put(id, record);
        return id;
    }

    /** The follow-up records of a customer, newest first (for tests that check a save). */
    public static synchronized List<Map<String, Object>> recordsOf(String clientId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : RECORDS.values()) {
            if (clientId.equals(record.get("clientId"))) {
                list.add(0, new LinkedHashMap<>(record));
            }
        }
        return list;
    }

    /** The skin photos of a customer, newest first (for tests that check a save). */
    public static synchronized List<Map<String, Object>> photosOf(String clientId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> photo : PHOTOS.values()) {
            if (clientId.equals(photo.get("clientId"))) {
                list.add(0, new LinkedHashMap<>(photo));
            }
        }
        return list;
    }

    /** The needs-test reports of a customer, newest first (for tests that check a save). */
    public static synchronized List<Map<String, Object>> reportsOf(String clientId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> report : REPORTS) {
            if (clientId.equals(report.get("clientId"))) {
                list.add(0, new LinkedHashMap<>(report));
            }
        }
        return list;
    }

    /** The customers the server holds for a store, newest first (for tests that check a save). */
    public static synchronized List<Map<String, Object>> clientsOf(String commercialCode) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> client : CLIENTS.values()) {
            if (commercialCode.equals(client.get("commercialCode"))) {
                list.add(0, new LinkedHashMap<>(client));
            }
        }
        return list;
    }

    // ---- customers ---------------------------------------------------------------------------

    private static synchronized Object getClient(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        String keyword = given(request.param("clientParam"));
        String labelId = given(request.param("lableId"));
        // grade "1" is an employee: only the customers the employee follows
        boolean own = "1".equals(request.param("grade"));
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> client : clientsOf(storeOf(request, user, null))) {
            if (own && !String.valueOf(client.get("addUserid")).equals(request.param("userId"))) {
                continue;
            }
            if (labelId != null && !labelId.equals(client.get("lableId"))) {
                continue;
            }
            if (keyword != null && !(text(client.get("clientName")).contains(keyword)
                    || text(client.get("clientPhone")).contains(keyword))) {
                continue;
            }
            matching.add(withLatestRecord(client));
        }
        return BusinessServer.ok(BusinessServer.page(matching, request.param("page")));
    }

    private static synchronized Object insertClient(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        Map<String, Object> form = json(request.body);
        String refusal = checkClient(form);
        if (refusal != null) {
            return BusinessServer.fail(refusal);
        }
        String store = storeOf(request, user, form);
        if (byPhone(store, text(form.get("clientPhone"))) != null) {
            return BusinessServer.fail("该手机号的顾客已存在");
        }
        addClient(store, form);
        return BusinessServer.reply(true, "添加成功", null);
    }

    private static synchronized Object updateClient(BusinessServer.Request request) {
        if (Users.byToken(request.token()) == null) {
            return BusinessServer.fail("请先登录");
        }
        Map<String, Object> form = json(request.body);
        Map<String, Object> client = CLIENTS.get(text(form.get("clientId")));
        if (client == null) {
            return BusinessServer.fail("顾客不存在");
        }
        String refusal = checkClient(form);
        if (refusal != null) {
            return BusinessServer.fail(refusal);
        }
        Map<String, Object> other = byPhone(text(client.get("commercialCode")), text(form.get("clientPhone")));
        if (other != null && other != client) {
            return BusinessServer.fail("该手机号的顾客已存在");
        }
        for (Map.Entry<String, Object> field : form.entrySet()) {
            if (!"clientId".equals(field.getKey()) && !"commercialCode".equals(field.getKey())) {
                client.put(field.getKey(), field.getValue());
            }
        }
        return BusinessServer.reply(true, "修改成功", null);
    }

    private static synchronized Object insertBatch(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        List<Object> contacts = list(json(request.body).get("data"));
        if (contacts.isEmpty()) {
            return BusinessServer.fail("请选择要导入的联系人");
        }
        int added = 0;
        for (Object item : contacts) {
            Map<String, Object> contact = map(item);
            String store = storeOf(request, user, contact);
            if (given(text(contact.get("clientName"))) == null || given(text(contact.get("clientPhone"))) == null
                    || byPhone(store, text(contact.get("clientPhone"))) != null) {
                continue;
            }
            addClient(store, contact);
            added++;
        }
        return BusinessServer.reply(true, "成功导入" + added + "位顾客", null);
    }

    /** Sets the label of several customers (their label name and id). */
    private static Object updateLabels(BusinessServer.Request request) {
        return updateClients(request, "data", "保存成功", "lableId", "lableName");
    }

    /** Hands customers over to another employee. */
    private static Object updateAddUser(BusinessServer.Request request) {
        return updateClients(request, "commclient", "分配成功", "addUserid", "addUsername");
    }

    /** Copies the named fields of each item of the body's list onto the customer it names. */
    private static synchronized Object updateClients(BusinessServer.Request request, String listKey,
            String done, String... fields) {
        if (Users.byToken(request.token()) == null) {
            return BusinessServer.fail("请先登录");
        }
        List<Object> items = list(json(request.body).get(listKey));
        if (items.isEmpty()) {
            return BusinessServer.fail("请选择顾客");
        }
        for (Object item : items) {
            Map<String, Object> change = map(item);
            Map<String, Object> client = CLIENTS.get(text(change.get("clientId")));
            if (client != null) {
                for (String field : fields) {
                    client.put(field, change.get(field));
                }
            }
        }
        return BusinessServer.reply(true, done, null);
    }

    /** The store's customers whose birthday is in this month. */
    private static synchronized Object getClientDay(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        int month = Calendar.getInstance().get(Calendar.MONTH);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> client : clientsOf(storeOf(request, user, null))) {
            long day = number(client.get("clientDay"));
            if (day == 0) {
                continue;
            }
            Calendar birthday = Calendar.getInstance();
            birthday.setTimeInMillis(day);
            if (birthday.get(Calendar.MONTH) == month) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"clientId", "clientName", "clientIcon", "lableName", "sex",
                        "clientDay", "clientPhone"}) {
                    item.put(key, client.get(key));
                }
                list.add(item);
            }
        }
        return BusinessServer.ok(list);
    }

    // ---- labels ------------------------------------------------------------------------------

    private static synchronized Object getLabels(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        String store = storeOf(request, user, null);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> label : LABELS.values()) {
            if (!store.equals(label.get("commercialCode"))) {
                continue;
            }
            int count = 0;
            for (Map<String, Object> client : CLIENTS.values()) {
                if (label.get("lableId").equals(client.get("lableId"))) {
                    count++;
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("lableId", label.get("lableId"));
            item.put("lableName", label.get("lableName"));
            item.put("sumnumber", String.valueOf(count));
            list.add(item);
        }
        return BusinessServer.ok(list);
    }

    private static synchronized Object insertLabel(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        Map<String, Object> form = json(request.body);
        String name = given(text(form.get("lableName")));
        if (name == null) {
            return BusinessServer.fail("请输入标签名称");
        }
        String store = storeOf(request, user, form);
        if (labelNamed(store, name) != null) {
            return BusinessServer.fail("标签已存在");
        }
        Map<String, Object> label = new LinkedHashMap<>();
        label.put("lableId", newId("L"));
        label.put("lableName", name);
        label.put("commercialCode", store);
        LABELS.put((String) label.get("lableId"), label);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lableName", name);
        data.put("lableId", label.get("lableId"));
        return BusinessServer.reply(true, "添加成功", data);
    }

    /** Renames a label; its customers carry the new name. */
    private static synchronized Object updateLabel(BusinessServer.Request request) {
        if (Users.byToken(request.token()) == null) {
            return BusinessServer.fail("请先登录");
        }
        Map<String, Object> label = LABELS.get(request.param("lableId"));
        if (label == null) {
            return BusinessServer.fail("标签不存在");
        }
        String name = given(request.param("lableName"));
        if (name == null) {
            return BusinessServer.fail("请输入标签名称");
        }
        Map<String, Object> other = labelNamed(text(label.get("commercialCode")), name);
        if (other != null && other != label) {
            return BusinessServer.fail("标签已存在");
        }
        label.put("lableName", name);
        for (Map<String, Object> client : CLIENTS.values()) {
            if (label.get("lableId").equals(client.get("lableId"))) {
                client.put("lableName", name);
            }
        }
        return BusinessServer.reply(true, "修改成功", null);
    }

    // ---- follow-up records (跟进, 回访, 计划, 反馈, 短信) ------------------------------------------

    private static synchronized Object insertRecord(BusinessServer.Request request) {
        if (Users.byToken(request.token()) == null) {
            return BusinessServer.fail("请先登录");
        }
        Map<String, Object> form = json(request.body);
        if (!CLIENTS.containsKey(text(form.get("clientId")))) {
            return BusinessServer.fail("顾客不存在");
        }
        if (given(text(form.get("allRecord"))) == null) {
            return BusinessServer.fail("请输入内容");
        }
        Map<String, Object> record = new LinkedHashMap<>(form);
        String id = newId("R");
        record.put("commAllId", id);
        record.put("createDate", now());
        if (number(record.get("allDate")) == 0) {
            record.put("allDate", record.get("createDate"));
        }
        record.put("imgArray", new ArrayList<Map<String, Object>>());
        RECORDS.put(id, record);
        // data is the new record's id, under which the app then saves the record's photos
        return BusinessServer.reply(true, "保存成功", id);
    }

    private static synchronized Object getRecords(BusinessServer.Request request) {
        if (Users.byToken(request.token()) == null) {
            return BusinessServer.fail("请先登录");
        }
        String clientId = request.param("clientId");
        String projectId = given(request.param("projectId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : RECORDS.values()) {
            if (String.valueOf(clientId).equals(record.get("clientId"))
                    && (projectId == null || projectId.equals(record.get("projectId")))) {
                list.add(0, record);
            }
        }
        return BusinessServer.ok(list);
    }

    /** The photos of a follow-up record, once uploaded (dataId is the record's id). */
    private static synchronized Object insertRecordImages(BusinessServer.Request request) {
        if (Users.byToken(request.token()) == null) {
            return BusinessServer.fail("请先登录");
        }
        List<Object> images = list(json(request.body).get("data"));
        if (images.isEmpty()) {
            return BusinessServer.fail("没有图片");
        }
        for (Object item : images) {
            Map<String, Object> image = map(item);
            Map<String, Object> record = RECORDS.get(text(image.get("dataId")));
            if (record == null) {
                return BusinessServer.fail("记录不存在");
            }
            Map<String, Object> path = new LinkedHashMap<>();
            path.put("path", image.get("path"));
            ((List<Map<String, Object>>) record.get("imgArray")).add(path);
        }
        return BusinessServer.reply(true, "图片保存成功", null);
    }

    // ---- SMS templates -----------------------------------------------------------------------

    private static synchronized Object getSmsTypes(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> type : SMS_TYPES) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("typeId", type.get("typeId"));
            item.put("typeName", type.get("typeName"));
            list.add(item);
        }
        String own = "own-" + storeOf(request, user, null);
        for (Map<String, Object> template : SMS_TEMPLATES) {
            if (own.equals(template.get("typeId"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("typeId", own);
                item.put("typeName", OWN_TEMPLATES);
                list.add(item);
                break;
            }
        }
        return BusinessServer.ok(list);
    }

    private static synchronized Object getSmsTemplates(BusinessServer.Request request) {
        if (Users.byToken(request.token()) == null) {
            return BusinessServer.fail("请先登录");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> template : SMS_TEMPLATES) {
            if (String.valueOf(request.param("typeId")).equals(template.get("typeId"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("smsDesc", template.get("smsDesc"));
                list.add(item);
            }
        }
        return BusinessServer.ok(list);
    }

    /** Keeps a text as one of the store's own templates. */
    private static synchronized Object insertSmsTemplate(BusinessServer.Request request) {
        Users.User user = Users.byToken(request.token());
        if (user == null) {
            return BusinessServer.fail("请先登录");
        }
        Map<String, Object> form = json(request.body);
        String text = given(text(form.get("smsDesc")));
        if (text == null) {
            return BusinessServer.fail("请输入短信内容");
        }
        String own = "own-" + storeOf(request, user, form);
        for (Map<String, Object> template : SMS_TEMPLATES) {
            if (own.equals(template.get("typeId")) && text.equals(template.get("smsDesc"))) {
                return BusinessServer.fail("该模板已存在");
            }
        }
        Map<String, Object> template = new LinkedHashMap<>();
        template.put("typeId", own);
        template.put("smsDesc", text);
        SMS_TEMPLATES.add(template);
        return BusinessServer.reply(true, "模板保存成功", null);
    }

    // ---- needs test, skin photos and done projects -------------------------------------------

    private static synchronized Object insertReport(BusinessServer.Request request) {
        if (Users.byToken(request.token()) == null) {
            return BusinessServer.fail("请先登录");
        }
        Map<String, Object> form = json(request.body);
        if (!CLIENTS.containsKey(text(form.get("clientId")))) {
            return BusinessServer.fail("顾客不存在");
        }
        if (given(text(form.get("reportProject"))) == null) {
            return BusinessServer.fail("请选择症状");
        }
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("clientId", form.get("clientId"));
        report.put("clientName", form.get("clientName"));
        report.put("reportProject", form.get("reportProject"));
        report.put("reportResult", form.get("reportResult"));
        report.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(now())));
        REPORTS.add(report);
        return BusinessServer.reply(true, "提交成功", null);
    }

    /** The reports of a customer, newest first. */
    private static synchronized Object getReports(BusinessServer.Request request) {
        if (Users.byToken(request.token()) == null) {
            return BusinessServer.fail("请先登录");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> report : REPORTS) {
            if (String.valueOf(request.param("clientId")).equals(report.get("clientId"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("createDate", report.get("createDate"));
                item.put("reportResult", report.get("reportResult"));
                item.put("reportProject", report.get("reportProject"));
                list.add(0, item);
            }
        }
        return BusinessServer.ok(list);
    }

    /** The advice for each symptom of a report ("干燥,敏感,"), in the report's order. */
    private static synchronized Object getSkinAdvice(BusinessServer.Request request) {
        if (Users.byToken(request.token()) == null) {
            return BusinessServer.fail("请先登录");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String symptom : String.valueOf(request.param("skinType")).split(",")) {
            for (Map<String, Object> advice : SKIN_ADVICE) {
                if (symptom.trim().equals(advice.get("skinType"))) {
                    list.add(advice);
                }
            }
        }
        return BusinessServer.ok(list);
    }

    private static synchronized Object getPhotos(BusinessServer.Request request) {
        if (Users.byToken(request.token()) == null) {
            return BusinessServer.fail("请先登录");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> photo : PHOTOS.values()) {
            if (String.valueOf(request.param("clientId")).equals(photo.get("clientId"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("photoPath", photo.get("photoPath"));
                item.put("photoId", photo.get("photoId"));
                item.put("createDate", photo.get("createDate"));
                list.add(0, item);
            }
        }
        return BusinessServer.ok(list);
    }

    private static synchronized Object insertPhoto(BusinessServer.Request request) {
        if (Users.byToken(request.token()) == null) {
            return BusinessServer.fail("请先登录");
        }
        Map<String, Object> form = json(request.body);
        if (given(text(form.get("photoPath"))) == null) {
            return BusinessServer.fail("请选择照片");
        }
        Map<String, Object> photo = new LinkedHashMap<>(form);
        photo.put("photoId", newId("F"));
        photo.put("createDate", now());
        PHOTOS.put((String) photo.get("photoId"), photo);
        return BusinessServer.reply(true, "上传成功", null);
    }

    private static synchronized Object deletePhoto(BusinessServer.Request request) {
        if (Users.byToken(request.token()) == null) {
            return BusinessServer.fail("请先登录");
        }
        if (PHOTOS.remove(request.param("photoId")) == null) {
            return BusinessServer.fail("照片不存在");
        }
        return BusinessServer.reply(true, "删除成功", null);
    }

    private static synchronized Object getDoneProjects(BusinessServer.Request request) {
        if (Users.byToken(request.token()) == null) {
            return BusinessServer.fail("请先登录");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> project : DONE_PROJECTS) {
            if (String.valueOf(request.param("clientId")).equals(project.get("clientId"))) {
                list.add(project);
            }
        }
        return BusinessServer.ok(list);
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** A new customer: clientDay and clientMarried as millis, createDate as the server's time. */
    private static String addClient(String store, Map<String, Object> form) {
        Map<String, Object> client = new LinkedHashMap<>(form);
        client.put("clientId", newId("C"));
        client.put("commercialCode", store);
        client.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(now())));
        CLIENTS.put((String) client.get("clientId"), client);
        return (String) client.get("clientId");
    }

    private static String checkClient(Map<String, Object> form) {
        if (given(text(form.get("clientName"))) == null) {
            return "请输入顾客姓名";
        }
        String phone = given(text(form.get("clientPhone")));
        if (phone == null || !phone.matches("1\\d{10}")) {
            return "请输入正确的手机号码";
        }
        return null;
    }

    /** The list row of a customer with the latest follow-up's text and time. */
    private static Map<String, Object> withLatestRecord(Map<String, Object> client) {
        Map<String, Object> row = new LinkedHashMap<>(client);
        Map<String, Object> latest = null;
        for (Map<String, Object> record : RECORDS.values()) {
            if (client.get("clientId").equals(record.get("clientId"))) {
                latest = record;
            }
        }
        if (latest != null) {
            row.put("allRecord", latest.get("allRecord"));
            // the time of the follow-up as millis in a string, as the list row reads it
            row.put("allcreateDate", String.valueOf(number(latest.get("createDate"))));
        }
        return row;
    }

    private static Map<String, Object> byPhone(String store, String phone) {
        for (Map<String, Object> client : CLIENTS.values()) {
            if (store.equals(client.get("commercialCode")) && phone.equals(client.get("clientPhone"))) {
                return client;
            }
        }
        return null;
    }

    private static Map<String, Object> labelNamed(String store, String name) {
        for (Map<String, Object> label : LABELS.values()) {
            if (store.equals(label.get("commercialCode")) && name.equals(label.get("lableName"))) {
                return label;
            }
        }
        return null;
    }

    private static Map<String, Object> smsType(String typeName) {
        for (Map<String, Object> type : SMS_TYPES) {
            if (typeName.equals(type.get("typeName"))) {
                return type;
            }
        }
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("typeId", newId("T"));
        type.put("typeName", typeName);
        SMS_TYPES.add(type);
        return type;
    }

    /** The store a request is for: the commercialCode it names, else the user's own store. */
    private static String storeOf(BusinessServer.Request request, Users.User user, Map<String, Object> form) {
        String store = form != null ? given(text(form.get("commercialCode"))) : null;
        if (store == null) {
            store = given(request.param("commercialCode"));
        }
        return store != null ? store : "C" + user.userId;
    }

    private static String newId(String prefix) {
        return prefix + (nextId++);
    }

    /** Server time in millis, strictly increasing so that "newest first" is well defined. */
    private static long now() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    /** null for a missing, empty or "null" value (the app writes null values into its URLs). */
    private static String given(String value) {
        return value == null || value.trim().isEmpty() || "null".equals(value) ? null : value.trim();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static long number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0 : Long.parseLong(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    /** A JSON body as maps, lists, Strings, Booleans and Longs (or Doubles for fractions). */
    private static Map<String, Object> json(byte[] body) {
        if (body == null || body.length == 0) {
            return new LinkedHashMap<>();
        }
        JsonElement element = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        return element.isJsonObject() ? map(toJava(element)) : new LinkedHashMap<>();
    }

    private static Object toJava(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), toJava(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(toJava(item));
            }
            return list;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            double value = primitive.getAsDouble();
            return value == Math.rint(value) && !primitive.getAsString().contains(".")
                    ? (Object) primitive.getAsLong() : value;
        }
        return primitive.getAsString();
    }
}
