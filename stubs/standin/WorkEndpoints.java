// Part of the stand-in business server (see BusinessServer): the workbench and store endpoints:
// the store's information and photos, the store preview and the store counts by region, employees
// and roles, products and projects with their templates and categories, tutors, appointments and
// booking, attendance shifts and work dates (with the map place search), and the marketing
// campaigns (red packets, group buying, bargaining, flash sales) with their records. What the app
// posts is kept here, per store (commercialCode), and later requests are answered from it.
//
// Routes: appmycomm/getdetail, update, updateicon, gcl, gcn, getareastorecount; appupimg/select,
// onceinsert, update, delete; appcommgroved/getgrovelist, insert, update, delete, selgrovelist;
// appCommRole/listCommRole; appproductdetail/getdetaillist, insertdetail, updatedetail,
// deletedetail; apptempproduct/gettemplatelist; apptemplatepicture/getpicturelist; apppt/gp, ir,
// up; apphomeTeacher/getdetail; appclientmake/insertmake, selectmake, getordercnt, affirmmake,
// getweekmake; appshiftss/ists; appswt/iswt; v1/suggestion (the map's place search);
// appcommTookeen/insert, getCommTookeen, advanceEnd; appBargainContent/insertcon,
// insertBargainer, getFightGroup, getBargain, advanceEnd; apppurchaseShop/save, findAll,
// advanceEnd; appmarkTemplate/gettemplate; appactivityDetail/getalldetail; appActivityMake/update;
// apppurchaseShopPayment/listHasAttendPerson.
//
// Seed data only a test adds: stores of other owners (addStore), roles (addRole), what the store
// made before (addCategory, addProject, addEmployee, addAppointment), product and picture
// templates (addProductTemplate, addPictureTemplate), tutors (addTutor), campaign templates
// (addMarkTemplate), map places (addPlace), and the people who answered a campaign (addLead,
// addAttendee), as they reach the server from outside the app.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public final class WorkEndpoints {

    /** Rows in one page of the paged lists. */
    /** The store's dates are days in China. */
    private static final TimeZone ZONE = TimeZone.getTimeZone("GMT+8:00");

    private static final Map<String, Map<String, Object>> STORES = new LinkedHashMap<>();
    private static final List<Map<String, Object>> PHOTOS = new ArrayList<>();
    private static final List<Map<String, Object>> EMPLOYEES = new ArrayList<>();
    private static final List<Map<String, Object>> ROLES = new ArrayList<>();
    private static final List<Map<String, Object>> PROJECTS = new ArrayList<>();
    private static final List<Map<String, Object>> PRODUCT_TEMPLATES = new ArrayList<>();
    private static final List<Map<String, Object>> PICTURE_TEMPLATES = new ArrayList<>();
    private static final List<Map<String, Object>> CATEGORIES = new ArrayList<>();
    private static final List<Map<String, Object>> TUTORS = new ArrayList<>();
    private static final List<Map<String, Object>> APPOINTMENTS = new ArrayList<>();
    private static final List<Map<String, Object>> SHIFTS = new ArrayList<>();
    private static final List<Map<String, Object>> WORK_DATES = new ArrayList<>();
    private static final List<Map<String, Object>> PLACES = new ArrayList<>();
    private static final List<Map<String, Object>> RED_PACKETS = new ArrayList<>();
    private static final List<Map<String, Object>> BARGAINS = new ArrayList<>();
    private static final List<Map<String, Object>> FLASH_SALES = new ArrayList<>();
    private static final List<Map<String, Object>> MARK_TEMPLATES = new ArrayList<>();
    private static final List<Map<String, Object>> LEADS = new ArrayList<>();
    private static final List<Map<String, Object>> ATTENDEES = new ArrayList<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long nextId = 1;
    private static long clock;

    private WorkEndpoints() {
    }

    static void register() {
        BusinessServer.route("appmycomm/getdetail", WorkEndpoints::storeDetail);
        BusinessServer.route("appmycomm/update", WorkEndpoints::updateStore);
        BusinessServer.route("appmycomm/updateicon", WorkEndpoints::updateStoreIcon);
        BusinessServer.route("appmycomm/gcl", WorkEndpoints::storePreview);
        BusinessServer.route("appmycomm/gcn", WorkEndpoints::storeCountsByRegion);
        BusinessServer.route("appmycomm/getareastorecount", WorkEndpoints::storesOfRegion);
        BusinessServer.route("appupimg/select", WorkEndpoints::photos);
        BusinessServer.route("appupimg/onceinsert", WorkEndpoints::insertPhoto);
        BusinessServer.route("appupimg/update", WorkEndpoints::updatePhoto);
        BusinessServer.route("appupimg/delete", WorkEndpoints::deletePhoto);
        BusinessServer.route("appcommgroved/getgrovelist", WorkEndpoints::employeePage);
        BusinessServer.route("appcommgroved/selgrovelist", WorkEndpoints::allEmployees);
        BusinessServer.route("appcommgroved/insert", WorkEndpoints::insertEmployee);
        BusinessServer.route("appcommgroved/update", WorkEndpoints::updateEmployee);
        BusinessServer.route("appcommgroved/delete", WorkEndpoints::deleteEmployee);
        BusinessServer.route("appCommRole/listCommRole", request -> BusinessServer.ok(copies(ROLES)));
        BusinessServer.route("appproductdetail/getdetaillist", WorkEndpoints::projects);
        BusinessServer.route("appproductdetail/insertdetail", WorkEndpoints::insertProject);
        BusinessServer.route("appproductdetail/updatedetail", WorkEndpoints::updateProject);
        BusinessServer.route("appproductdetail/deletedetail", WorkEndpoints::deleteProject);
        BusinessServer.route("apptempproduct/gettemplatelist", request -> BusinessServer.ok(copies(PRODUCT_TEMPLATES)));
        BusinessServer.route("apptemplatepicture/getpicturelist", request -> BusinessServer.ok(copies(PICTURE_TEMPLATES)));
        BusinessServer.route("apppt/gp", WorkEndpoints::categories);
        BusinessServer.route("apppt/ir", WorkEndpoints::insertCategory);
        BusinessServer.route("apppt/up", WorkEndpoints::updateCategory);
        BusinessServer.route("apphomeTeacher/getdetail", WorkEndpoints::tutors);
        BusinessServer.route("appclientmake/insertmake", WorkEndpoints::insertAppointment);
        BusinessServer.route("appclientmake/selectmake", WorkEndpoints::appointments);
        BusinessServer.route("appclientmake/getordercnt", WorkEndpoints::appointmentCounts);
        BusinessServer.route("appclientmake/affirmmake", WorkEndpoints::changeAppointment);
        BusinessServer.route("appclientmake/getweekmake", WorkEndpoints::bookedSlots);
        BusinessServer.route("appshiftss/ists", WorkEndpoints::insertShift);
        BusinessServer.route("appswt/iswt", WorkEndpoints::insertWorkDates);
        BusinessServer.route("v1/suggestion", WorkEndpoints::placeSuggestions);
        BusinessServer.route("appcommTookeen/insert", WorkEndpoints::insertRedPacket);
        BusinessServer.route("appcommTookeen/getCommTookeen", request -> BusinessServer.ok(ofStore(RED_PACKETS, storeOfToken(request))));
        BusinessServer.route("appcommTookeen/advanceEnd", request -> endEarly(RED_PACKETS, "commTookeenId", request.param("commTookeenId")));
        BusinessServer.route("appBargainContent/insertcon", request -> insertBargain(request, "group"));
        BusinessServer.route("appBargainContent/insertBargainer", request -> insertBargain(request, "bargain"));
        BusinessServer.route("appBargainContent/getFightGroup", request -> BusinessServer.ok(bargains(storeOfToken(request), "group")));
        BusinessServer.route("appBargainContent/getBargain", request -> BusinessServer.ok(bargains(storeOfToken(request), "bargain")));
        BusinessServer.route("appBargainContent/advanceEnd", request -> endEarly(BARGAINS, "acitvityItmeId", request.param("acitvityItmeId")));
        BusinessServer.route("apppurchaseShop/save", WorkEndpoints::insertFlashSale);
        BusinessServer.route("apppurchaseShop/findAll", request -> BusinessServer.ok(joined(ofStore(FLASH_SALES, request.param("commercialCode")), "purchaseId")));
        BusinessServer.route("apppurchaseShop/advanceEnd", request -> endEarly(FLASH_SALES, "purchaseId", request.param("purchaseId")));
        BusinessServer.route("appmarkTemplate/gettemplate", WorkEndpoints::markTemplates);
        BusinessServer.route("appactivityDetail/getalldetail", WorkEndpoints::leads);
        BusinessServer.route("appActivityMake/update", WorkEndpoints::markLeadAdded);
        BusinessServer.route("apppurchaseShopPayment/listHasAttendPerson", WorkEndpoints::attendees);
    }

    // ---- seed data and what tests read back ----------------------------------------------------

    /** A store of its own owner, as the store's settlement made it. Returns the commercialCode. */
    public static synchronized String addStore(String commercialCode, String commName, String personName,
                                               String commPhone, String provinceName, String cityName,
                                               String areaName, String commAdd) {
        Map<String, Object> store = newStore(commercialCode);
        store.put("commName", commName);
        store.put("personName", personName);
        store.put("commPhone", commPhone);
        store.put("provinceName", provinceName);
        store.put("cityName", cityName);
        store.put("areaName", areaName);
        store.put("commAdd", commAdd);
        return commercialCode;
    }

    /** The store as the server holds it, or null. */
    public static synchronized Map<String, Object> store(String commercialCode) {
        Map<String, Object> store = storeOf(commercialCode);
        return store == null ? null : new LinkedHashMap<>(store);
    }

    public static synchronized void addRole(String commRoleId, String commRoleName) {
        Map<String, Object> role = new LinkedHashMap<>();
        role.put("commRoleId", commRoleId);
        role.put("commRoleName", commRoleName);
        ROLES.add(role);
    }

    /** A product of the head office's template list ("添加项目模板"). */
    public static synchronized void addProductTemplate(String projectName, double productMoney,
                                                       String productOriginal, String projectDuration) {
        Map<String, Object> template = new LinkedHashMap<>();
        template.put("detailId", "M" + (nextId++));
        template.put("projectName", projectName);
        template.put("productMoney", productMoney);
        template.put("productOriginal", productOriginal);
        template.put("projectDuration", projectDuration);
        template.put("projectNumber", "1");
        template.put("numberNuit", "次");
        PRODUCT_TEMPLATES.add(template);
    }

    /** A picture of the template gallery a project's images can be taken from. */
    public static synchronized void addPictureTemplate(String picturePath) {
        Map<String, Object> picture = new LinkedHashMap<>();
        picture.put("picturePath", picturePath);
        PICTURE_TEMPLATES.add(picture);
    }

    /** A project category the store made before: at the top (superId null) or under superId. */
    public static synchronized String addCategory(String commercialCode, String typeName, String superId) {
        Map<String, Object> category = new LinkedHashMap<>();
        String id = "T" + (nextId++);
        category.put("typeId", id);
        category.put("typeName", typeName);
        category.put("typeLevel", superId == null ? "1" : "2");
        category.put("superId", superId);
        category.put("commercialCode", commercialCode);
        category.put("createDate", now());
        CATEGORIES.add(category);
        return id;
    }

    /** A project the store listed before, of a card type (projectTypename). Returns its id. */
    public static synchronized String addProject(String commercialCode, String projectName, double productMoney,
                                                 String projectTypename, String projectDuration) {
        Map<String, Object> project = new LinkedHashMap<>();
        String id = "P" + (nextId++);
        project.put("detailId", id);
        project.put("commercialCode", commercialCode);
        project.put("projectName", projectName);
        project.put("productMoney", productMoney);
        project.put("productOriginal", String.valueOf(productMoney));
        project.put("projectTypename", projectTypename);
        project.put("projectDuration", projectDuration);
        project.put("isOnline", "Y");
        project.put("type", "0");
        project.put("createDate", now());
        PROJECTS.add(project);
        return id;
    }

    /** An employee the store filed before. Returns the employee's userId. */
    public static synchronized String addEmployee(String commercialCode, String clerkName, String clerkPhone,
                                                  String commRoleId, String groveDuty) {
        Map<String, Object> employee = new LinkedHashMap<>();
        String id = "G" + (nextId++);
        Users.User account = Users.byPhone(clerkPhone);
        employee.put("commGroveId", id);
        employee.put("userId", account != null ? account.userId : id);
        employee.put("commercialCode", commercialCode);
        employee.put("clerkName", clerkName);
        employee.put("clerkPhone", clerkPhone);
        employee.put("commRoleId", commRoleId);
        employee.put("groveDuty", groveDuty);
        employee.put("createDate", now());
        EMPLOYEES.add(employee);
        return (String) employee.get("userId");
    }

    /** An appointment booked before (to accept, state 0). Returns its makeId. */
    public static synchronized String addAppointment(String commercialCode, String clientName, String clientPhone,
                                                     String makeTeacherid, String makeTeachername, long start, long stop,
                                                     String projectName) {
        Map<String, Object> appointment = new LinkedHashMap<>();
        String id = "A" + (nextId++);
        appointment.put("makeId", id);
        appointment.put("commercialCode", commercialCode);
        appointment.put("clientName", clientName);
        appointment.put("clientPhone", clientPhone);
        appointment.put("makeTeacherid", makeTeacherid);
        appointment.put("makeTeachername", makeTeachername);
        appointment.put("makestateDate", start);
        appointment.put("makestopDate", stop);
        Map<String, Object> project = new LinkedHashMap<>();
        project.put("detailId", "P" + (nextId++));
        project.put("projectName", projectName);
        project.put("type", "");
        appointment.put("markProject", BusinessServer.GSON.toJson(Collections.singletonList(project)));
        appointment.put("makeType", "1001");
        appointment.put("dealMoney", "198.00");
        appointment.put("payType", "1004");
        appointment.put("state", "0");
        appointment.put("consumeCode", String.format("%08d", RANDOM.nextInt(100000000)));
        appointment.put("createDate", now());
        APPOINTMENTS.add(appointment);
        return id;
    }

    /** A tutor: typeId "1001" is a tutor of the store dataId, "1002" a tutor of the platform. */
    public static synchronized String addTutor(String dataId, String typeId, String teacherName, String teacherPhone,
                                               String teacherLevel, String teacherDesc) {
        Map<String, Object> tutor = new LinkedHashMap<>();
        String id = "H" + (nextId++);
        tutor.put("homeTeacherId", id);
        tutor.put("dataId", dataId);
        tutor.put("typeId", typeId);
        tutor.put("typeName", "1001".equals(typeId) ? "店铺导师" : "平台导师");
        tutor.put("teacherName", teacherName);
        tutor.put("teacherPhone", teacherPhone);
        tutor.put("teacherLevel", teacherLevel);
        tutor.put("teacherDesc", teacherDesc);
        tutor.put("createDate", now());
        tutor.put("isCancel", "0");
        tutor.put("attentionCnt", "0");
        TUTORS.add(tutor);
        return id;
    }

    /** A share template of a campaign type (templateType parcel, combine, bargain or purchase). */
    public static synchronized void addMarkTemplate(String templateType, String sharePath, String remark, String templateImg) {
        Map<String, Object> template = new LinkedHashMap<>();
        template.put("templateType", templateType);
        template.put("sharePath", sharePath);
        template.put("remark", remark);
        template.put("templateImg", templateImg);
        MARK_TEMPLATES.add(template);
    }

    /** A place the map's search knows. */
    public static synchronized void addPlace(String title, String address, String province, String city,
                                             double lat, double lng) {
        Map<String, Object> place = new LinkedHashMap<>();
        place.put("title", title);
        place.put("address", address);
        place.put("province", province);
        place.put("city", city);
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("lat", lat);
        location.put("lng", lng);
        place.put("location", location);
        PLACES.add(place);
    }

    /** Someone who left their name on a campaign's page (a lead of 拓客记录). Returns its id. */
    public static synchronized String addLead(String commercialCode, String acitvityItmeId, String typeName,
                                              String makeName, String makePhone, double makeMoney) {
        Map<String, Object> lead = new LinkedHashMap<>();
        String id = "L" + (nextId++);
        lead.put("acitvityMakeId", id);
        lead.put("acitvityItmeId", acitvityItmeId);
        lead.put("commercialCode", commercialCode);
        lead.put("typeName", typeName);
        lead.put("makeName", makeName);
        lead.put("makePhone", makePhone);
        lead.put("makeMoney", makeMoney);
        lead.put("makeDate", now());
        lead.put("createDate", now());
        lead.put("paymentType", "1");
        lead.put("state", "1");
        lead.put("isAdd", "0");
        LEADS.add(lead);
        return id;
    }

    /** A lead as the server holds it, or null. */
    public static synchronized Map<String, Object> lead(String acitvityMakeId) {
        Map<String, Object> lead = BusinessServer.findRow(LEADS, "acitvityMakeId", acitvityMakeId);
        return lead == null ? null : new LinkedHashMap<>(lead);
    }

    /** Someone who joined a campaign (its participant or booking record). */
    public static synchronized void addAttendee(String activityId, String makeName, String makePhone, double makeMoney) {
        Map<String, Object> attendee = new LinkedHashMap<>();
        attendee.put("activityId", activityId);
        attendee.put("makeName", makeName);
        attendee.put("makePhone", makePhone);
        attendee.put("makeMoney", makeMoney);
        attendee.put("makeDate", now());
        attendee.put("paymentType", "1");
        ATTENDEES.add(attendee);
    }

    public static synchronized List<Map<String, Object>> employees(String commercialCode) {
        return ofStore(EMPLOYEES, commercialCode);
    }

    public static synchronized List<Map<String, Object>> projects(String commercialCode) {
        return ofStore(PROJECTS, commercialCode);
    }

    public static synchronized List<Map<String, Object>> categories(String commercialCode) {
        return ofStore(CATEGORIES, commercialCode);
    }

    public static synchronized List<Map<String, Object>> appointments(String commercialCode) {
        return ofStore(APPOINTMENTS, commercialCode);
    }

    public static synchronized List<Map<String, Object>> shifts(String commercialCode) {
        return ofStore(SHIFTS, commercialCode);
    }

    public static synchronized List<Map<String, Object>> workDates(String commercialCode) {
        return ofStore(WORK_DATES, commercialCode);
    }

    /** The store's campaigns of one kind: redPacket, group, bargain or flashSale. */
    public static synchronized List<Map<String, Object>> campaigns(String commercialCode, String kind) {
        if ("redPacket".equals(kind)) {
            return ofStore(RED_PACKETS, commercialCode);
        }
        if ("flashSale".equals(kind)) {
            return ofStore(FLASH_SALES, commercialCode);
        }
        return bargains(commercialCode, kind);
    }

    // ---- the store ----------------------------------------------------------------------------

    private static synchronized Object storeDetail(BusinessServer.Request request) {
        Map<String, Object> store = storeOf(request.param("commercialCode"));
        return BusinessServer.ok(store == null ? new ArrayList<>() : Collections.singletonList(new LinkedHashMap<>(store)));
    }

    private static synchronized Object updateStore(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        Map<String, Object> store = storeOf(string(form.get("commercialCode")));
        if (store == null) {
            return BusinessServer.fail("门店不存在");
        }
        if (isEmpty(form.get("commName"))) {
            return BusinessServer.fail("请输入门店名称");
        }
        for (String key : new String[]{"commName", "commMb", "commIntroduce", "commEmail", "commAdd", "lat", "lng",
                "provinceName", "cityName", "areaName", "storeSurare", "staffCount", "roomCount"}) {
            if (form.get(key) != null) {
                store.put(key, form.get(key));
            }
        }
        return BusinessServer.reply(true, "修改成功", null);
    }

    private static synchronized Object updateStoreIcon(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        for (Map<String, Object> store : STORES.values()) {
            if (equal(form.get("commercialId"), store.get("commercialId"))) {
                store.put("commIcon", form.get("commIcon"));
                return BusinessServer.reply(true, "修改成功", null);
            }
        }
        return BusinessServer.fail("门店不存在");
    }

    /** The store's public page: the store, its projects, its tutors and how many bookings it has. */
    private static synchronized Object storePreview(BusinessServer.Request request) {
        String code = request.param("commercialCode");
        Map<String, Object> store = storeOf(code);
        if (store == null) {
            return BusinessServer.fail("门店不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userMake", String.valueOf(ofStore(APPOINTMENTS, code).size()));
        data.put("commercial", new LinkedHashMap<>(store));
        data.put("productDetail", sortedProjects(code, ""));
        List<Map<String, Object>> tutors = new ArrayList<>();
        for (Map<String, Object> tutor : TUTORS) {
            if ("1001".equals(tutor.get("typeId")) && equal(code, tutor.get("dataId"))) {
                tutors.add(new LinkedHashMap<>(tutor));
            }
        }
        data.put("hometeacher", tutors);
        return BusinessServer.ok(data);
    }

    /**
     * 店多多: the number of stores in each province, in each city of a province, or in each district
     * of a city, by how far the region is narrowed.
     */
    private static synchronized Object storeCountsByRegion(BusinessServer.Request request) {
        String province = param(request, "provinceName");
        String city = param(request, "cityName");
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> store : STORES.values()) {
            if (!province.isEmpty() && !province.equals(store.get("provinceName"))
                    || !city.isEmpty() && !city.equals(store.get("cityName"))) {
                continue;
            }
            String name = province.isEmpty() ? orEmpty(store.get("provinceName"))
                    : city.isEmpty() ? orEmpty(store.get("cityName")) : orEmpty(store.get("areaName"));
            if (name.isEmpty()) {
                continue;
            }
            Map<String, Object> group = groups.get(name);
            if (group == null) {
                group = new LinkedHashMap<>();
                group.put("provinceName", province.isEmpty() ? name : province);
                group.put("cityName", province.isEmpty() ? "" : city.isEmpty() ? name : city);
                group.put("areaName", city.isEmpty() ? "" : name);
                group.put("cityCnt", "0");
                groups.put(name, group);
            }
            group.put("cityCnt", String.valueOf(Integer.parseInt((String) group.get("cityCnt")) + 1));
        }
        return BusinessServer.ok(BusinessServer.page(new ArrayList<>(groups.values()), request.param("page")));
    }

    /** The stores of a region, one page of them. */
    private static synchronized Object storesOfRegion(BusinessServer.Request request) {
        String province = param(request, "provinceName");
        String city = param(request, "cityName");
        String area = param(request, "areaName");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> store : STORES.values()) {
            if ((province.isEmpty() || province.equals(store.get("provinceName")))
                    && (city.isEmpty() || city.equals(store.get("cityName")))
                    && (area.isEmpty() || area.equals(store.get("areaName")))) {
                list.add(new LinkedHashMap<>(store));
            }
        }
        return BusinessServer.ok(BusinessServer.page(list, request.param("page")));
    }

    // ---- store photos -------------------------------------------------------------------------

    private static synchronized Object photos(BusinessServer.Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> photo : PHOTOS) {
            if (equal(request.param("dataId"), photo.get("dataId")) && equal(request.param("imgType"), photo.get("imgType"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("path", photo.get("path"));
                row.put("imgId", photo.get("imgId"));
                list.add(row);
            }
        }
        return BusinessServer.ok(list);
    }

    private static synchronized Object insertPhoto(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        if (isEmpty(form.get("dataId")) || isEmpty(form.get("path"))) {
            return BusinessServer.fail("图片信息不完整");
        }
        form.put("imgId", "I" + (nextId++));
        PHOTOS.add(form);
        return BusinessServer.reply(true, "上传成功", form.get("imgId"));
    }

    private static synchronized Object updatePhoto(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        Map<String, Object> photo = BusinessServer.findRow(PHOTOS, "imgId", string(form.get("imgId")));
        if (photo == null) {
            return BusinessServer.fail("图片不存在");
        }
        for (Map.Entry<String, Object> entry : form.entrySet()) {
            if (entry.getValue() != null) {
                photo.put(entry.getKey(), entry.getValue());
            }
        }
        return BusinessServer.reply(true, "修改成功", null);
    }

    private static synchronized Object deletePhoto(BusinessServer.Request request) {
        Map<String, Object> photo = BusinessServer.findRow(PHOTOS, "imgId", request.param("imgId"));
        if (photo == null) {
            return BusinessServer.fail("图片不存在");
        }
        PHOTOS.remove(photo);
        return BusinessServer.reply(true, "删除成功", null);
    }

    // ---- employees ----------------------------------------------------------------------------

    /** One page of the store's employees whose name or phone holds paramName. */
    private static synchronized Object employeePage(BusinessServer.Request request) {
        String keyword = orEmpty(request.param("paramName"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> employee : ofStore(EMPLOYEES, request.param("commercialCode"))) {
            if (orEmpty(employee.get("clerkName")).contains(keyword) || orEmpty(employee.get("clerkPhone")).contains(keyword)) {
                list.add(employee);
            }
        }
        return BusinessServer.ok(BusinessServer.page(list, request.param("page")));
    }

    private static synchronized Object allEmployees(BusinessServer.Request request) {
        return BusinessServer.ok(ofStore(EMPLOYEES, request.param("commercialCode")));
    }

    private static synchronized Object insertEmployee(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        String refusal = checkEmployee(form, null);
        if (refusal != null) {
            return BusinessServer.fail(refusal);
        }
        String id = "G" + (nextId++);
        form.put("commGroveId", id);
        // the employee's account, when the phone has one, else the record stands for it
        Users.User account = Users.byPhone(string(form.get("clerkPhone")));
        form.put("userId", account != null ? account.userId : id);
        form.put("createDate", now());
        form.put("isVerify", "1");
        numbers(form, "clerkDay", "netryDate");
        EMPLOYEES.add(form);
        return BusinessServer.reply(true, "添加成功", null);
    }

    private static synchronized Object updateEmployee(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        Map<String, Object> employee = BusinessServer.findRow(EMPLOYEES, "commGroveId", string(form.get("commGroveId")));
        if (employee == null) {
            return BusinessServer.fail("员工不存在");
        }
        String refusal = checkEmployee(form, employee);
        if (refusal != null) {
            return BusinessServer.fail(refusal);
        }
        numbers(form, "clerkDay", "netryDate");
        for (Map.Entry<String, Object> entry : form.entrySet()) {
            if (entry.getValue() != null && !"userId".equals(entry.getKey())) {
                employee.put(entry.getKey(), entry.getValue());
            }
        }
        return BusinessServer.reply(true, "修改成功", null);
    }

    /** Name and phone are required, and a phone is one employee of a store. */
    private static String checkEmployee(Map<String, Object> form, Map<String, Object> self) {
        if (isEmpty(form.get("clerkName")) || isEmpty(form.get("clerkPhone"))) {
            return "请填写员工姓名和手机号";
        }
        for (Map<String, Object> other : ofStoreLive(EMPLOYEES, string(form.get("commercialCode")))) {
            if (other != self && equal(form.get("clerkPhone"), other.get("clerkPhone"))) {
                return "该手机号已是本店员工";
            }
        }
        return null;
    }

    private static synchronized Object deleteEmployee(BusinessServer.Request request) {
        Map<String, Object> employee = BusinessServer.findRow(EMPLOYEES, "commGroveId", request.param("commGroveId"));
        if (employee == null) {
            return BusinessServer.fail("员工不存在");
        }
        EMPLOYEES.remove(employee);
        return BusinessServer.reply(true, "删除成功", null);
    }

    // ---- projects and categories --------------------------------------------------------------

    private static synchronized Object projects(BusinessServer.Request request) {
        return BusinessServer.ok(sortedProjects(request.param("commercialCode"), orEmpty(request.param("typeId"))));
    }

    /** Pinned projects first, then the newest; typeId "" is every category. */
    private static List<Map<String, Object>> sortedProjects(String commercialCode, String typeId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> project : ofStore(PROJECTS, commercialCode)) {
            if (typeId.isEmpty() || typeId.equals(project.get("typeId"))) {
                list.add(project);
            }
        }
        list.sort((a, b) -> {
            long pinnedA = number(a.get("pinnedAt"));
            long pinnedB = number(b.get("pinnedAt"));
            if (pinnedA != pinnedB) {
                return Long.compare(pinnedB, pinnedA);
            }
            return Long.compare(number(b.get("createDate")), number(a.get("createDate")));
        });
        return list;
    }

    private static synchronized Object insertProject(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        String refusal = checkProject(form);
        if (refusal != null) {
            return BusinessServer.fail(refusal);
        }
        form.put("detailId", "P" + (nextId++));
        form.put("createDate", now());
        form.put("isUse", "Y");
        // a project of the store's own list (an appointment tells it from a done one, type "1")
        form.put("type", "0");
        form.remove("rowNumber");
        prices(form);
        PROJECTS.add(form);
        return BusinessServer.reply(true, "添加成功", null);
    }

    /** Saves the changes of a project; rowNumber "0" pins it to the top of the list. */
    private static synchronized Object updateProject(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        Map<String, Object> project = BusinessServer.findRow(PROJECTS, "detailId", string(form.get("detailId")));
        if (project == null) {
            return BusinessServer.fail("项目不存在");
        }
        String refusal = checkProject(form);
        if (refusal != null) {
            return BusinessServer.fail(refusal);
        }
        boolean pin = "0".equals(form.remove("rowNumber"));
        prices(form);
        for (Map.Entry<String, Object> entry : form.entrySet()) {
            if (entry.getValue() != null) {
                project.put(entry.getKey(), entry.getValue());
            }
        }
        if (pin) {
            project.put("pinnedAt", String.valueOf(now()));
            return BusinessServer.reply(true, "置顶成功", null);
        }
        return BusinessServer.reply(true, "修改成功", null);
    }

    private static String checkProject(Map<String, Object> form) {
        if (isEmpty(form.get("projectName"))) {
            return "请输入项目名称";
        }
        if (!isNumber(form.get("productMoney")) || !isNumber(form.get("productOriginal"))) {
            return "请输入正确的价格";
        }
        return null;
    }

    private static synchronized Object deleteProject(BusinessServer.Request request) {
        Map<String, Object> project = BusinessServer.findRow(PROJECTS, "detailId", request.param("detailId"));
        if (project == null) {
            return BusinessServer.fail("项目不存在");
        }
        PROJECTS.remove(project);
        return BusinessServer.reply(true, "删除成功", null);
    }

    private static synchronized Object categories(BusinessServer.Request request) {
        return BusinessServer.ok(ofStore(CATEGORIES, request.param("commercialCode")));
    }

    /** A new category: level "1" at the top, level "2" under its superId; names are unique there. */
    private static synchronized Object insertCategory(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        String refusal = checkCategory(form, null);
        if (refusal != null) {
            return BusinessServer.fail(refusal);
        }
        form.put("typeId", "T" + (nextId++));
        form.put("createDate", now());
        form.remove("subItems");
        form.remove("selected");
        form.remove("expanded");
        CATEGORIES.add(form);
        return BusinessServer.reply(true, "添加成功", null);
    }

    private static synchronized Object updateCategory(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        Map<String, Object> category = BusinessServer.findRow(CATEGORIES, "typeId", string(form.get("typeId")));
        if (category == null) {
            return BusinessServer.fail("类别不存在");
        }
        form.put("superId", category.get("superId"));
        form.put("typeLevel", category.get("typeLevel"));
        String refusal = checkCategory(form, category);
        if (refusal != null) {
            return BusinessServer.fail(refusal);
        }
        category.put("typeName", form.get("typeName"));
        return BusinessServer.reply(true, "修改成功", null);
    }

    private static String checkCategory(Map<String, Object> form, Map<String, Object> self) {
        if (isEmpty(form.get("typeName"))) {
            return "请输入类别名称";
        }
        boolean top = "1".equals(form.get("typeLevel"));
        if (!top && BusinessServer.findRow(CATEGORIES, "typeId", string(form.get("superId"))) == null) {
            return "上级类别不存在";
        }
        for (Map<String, Object> other : ofStoreLive(CATEGORIES, string(form.get("commercialCode")))) {
            if (other != self && equal(form.get("typeName"), other.get("typeName"))
                    && equal(form.get("typeLevel"), other.get("typeLevel"))
                    && (top || equal(form.get("superId"), other.get("superId")))) {
                return "类别名称已存在";
            }
        }
        return null;
    }

    // ---- tutors -------------------------------------------------------------------------------

    /** Tutors of a type ("1001" those of the store dataId, "1002" the platform's) by name, paged. */
    private static synchronized Object tutors(BusinessServer.Request request) {
        String type = orEmpty(request.param("typeId"));
        String keyword = orEmpty(request.param("queryParam"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> tutor : TUTORS) {
            if (type.equals(tutor.get("typeId")) && ("1002".equals(type) || equal(request.param("dataId"), tutor.get("dataId")))
                    && orEmpty(tutor.get("teacherName")).contains(keyword)) {
                list.add(new LinkedHashMap<>(tutor));
            }
        }
        return BusinessServer.ok(BusinessServer.page(list, request.param("page")));
    }

    // ---- appointments -------------------------------------------------------------------------

    /**
     * Books a customer with a teacher for a time slot. The slot must be free for that teacher; the
     * customer gets an eight-digit consume code that completes the appointment later.
     */
    private static synchronized Object insertAppointment(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        if (isEmpty(form.get("clientId")) || isEmpty(form.get("makeTeacherid")) || isEmpty(form.get("markProject"))) {
            return BusinessServer.fail("预约信息不完整");
        }
        long start = number(form.get("makestateDate"));
        long stop = number(form.get("makestopDate"));
        if (stop <= start) {
            return BusinessServer.fail("预约时间不正确");
        }
        for (Map<String, Object> other : ofStoreLive(APPOINTMENTS, string(form.get("commercialCode")))) {
            if (equal(form.get("makeTeacherid"), other.get("makeTeacherid")) && !"6".equals(other.get("state"))
                    && start < number(other.get("makestopDate")) && number(other.get("makestateDate")) < stop) {
                return BusinessServer.fail("该技师此时段已有预约");
            }
        }
        form.put("makeId", "A" + (nextId++));
        form.put("state", "0");
        form.put("consumeCode", String.format("%08d", RANDOM.nextInt(100000000)));
        form.put("createDate", now());
        APPOINTMENTS.add(form);
        return BusinessServer.reply(true, "预约成功", form.get("makeId"));
    }

    /** The customer's consume code of an appointment. */
    public static synchronized String consumeCode(String makeId) {
        Map<String, Object> appointment = BusinessServer.findRow(APPOINTMENTS, "makeId", makeId);
        return appointment == null ? null : string(appointment.get("consumeCode"));
    }

    /**
     * The store's appointments in one state (0 to accept, 2 accepted, 3 done), those of the asking
     * teacher unless a store manager asks, on one day (makeDate) or all, by name or phone.
     */
    private static synchronized Object appointments(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        String keyword = orEmpty(form.get("queryParam"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> appointment : visibleAppointments(form)) {
            if (!equal(form.get("makeState"), appointment.get("state"))) {
                continue;
            }
            if (!isEmpty(form.get("makeDate")) && dayOffset(number(appointment.get("makestateDate")), string(form.get("makeDate"))) != 0) {
                continue;
            }
            if (orEmpty(appointment.get("clientName")).contains(keyword) || orEmpty(appointment.get("clientPhone")).contains(keyword)) {
                list.add(appointment);
            }
        }
        list.sort(Comparator.comparingLong(a -> number(a.get("makestateDate"))));
        return BusinessServer.ok(BusinessServer.page(list, string(form.get("page"))));
    }

    /** How many appointments there are to accept (state0) and accepted (state2), today, tomorrow, after. */
    private static synchronized Object appointmentCounts(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        int[] counts = new int[6];
        String today = dayString(System.currentTimeMillis());
        for (Map<String, Object> appointment : visibleAppointments(form)) {
            int base = "0".equals(appointment.get("state")) ? 0 : "2".equals(appointment.get("state")) ? 3 : -1;
            long day = dayOffset(number(appointment.get("makestateDate")), today);
            if (base >= 0 && day >= 0 && day <= 2) {
                counts[base + (int) day]++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("state0Day", counts[0]);
        data.put("state0DayTo", counts[1]);
        data.put("state0Othe", counts[2]);
        data.put("state2Day", counts[3]);
        data.put("state2DayTo", counts[4]);
        data.put("state2Othe", counts[5]);
        return BusinessServer.ok(data);
    }

    private static List<Map<String, Object>> visibleAppointments(Map<String, Object> form) {
        boolean manager = "DUTY_DZ".equals(form.get("commRole")) || "DUTY_FZR".equals(form.get("commRole"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> appointment : ofStore(APPOINTMENTS, string(form.get("commercialCode")))) {
            if (manager || equal(form.get("makeTeacherid"), appointment.get("makeTeacherid"))) {
                list.add(appointment);
            }
        }
        return list;
    }

    /**
     * Moves an appointment on: 2 accepts one to accept, 3 completes an accepted one with the
     * customer's consume code, 6 cancels one that is not done.
     */
    private static synchronized Object changeAppointment(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        Map<String, Object> appointment = BusinessServer.findRow(APPOINTMENTS, "makeId", string(form.get("makeId")));
        if (appointment == null) {
            return BusinessServer.fail("预约不存在");
        }
        String state = string(form.get("state"));
        String now = string(appointment.get("state"));
        if ("2".equals(state) && "0".equals(now)) {
            appointment.put("state", "2");
            return BusinessServer.reply(true, "接单成功", null);
        }
        if ("3".equals(state) && "2".equals(now)) {
            if (!equal(form.get("consumeCode"), appointment.get("consumeCode"))) {
                return BusinessServer.fail("消费码错误");
            }
            appointment.put("state", "3");
            return BusinessServer.reply(true, "订单已完成", null);
        }
        if ("6".equals(state) && ("0".equals(now) || "2".equals(now))) {
            appointment.put("state", "6");
            return BusinessServer.reply(true, "订单已取消", null);
        }
        return BusinessServer.fail("订单状态已改变");
    }

    /** The slots the store's teachers are booked for (cancelled appointments free theirs). */
    private static synchronized Object bookedSlots(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> appointment : ofStoreLive(APPOINTMENTS, string(form.get("commercialCode")))) {
            if (!"6".equals(appointment.get("state"))) {
                Map<String, Object> slot = new LinkedHashMap<>();
                slot.put("makeTeacherid", appointment.get("makeTeacherid"));
                slot.put("makestateDate", number(appointment.get("makestateDate")));
                slot.put("makestopDate", number(appointment.get("makestopDate")));
                list.add(slot);
            }
        }
        return BusinessServer.ok(list);
    }

    // ---- attendance ---------------------------------------------------------------------------

    private static synchronized Object insertShift(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        if (isEmpty(form.get("shiftsName")) || isEmpty(form.get("workPeriod"))) {
            return BusinessServer.fail("请填写班次名称和时段");
        }
        for (Map<String, Object> other : ofStoreLive(SHIFTS, string(form.get("commercialCode")))) {
            if (equal(form.get("shiftsName"), other.get("shiftsName"))) {
                return BusinessServer.fail("班次名称已存在");
            }
        }
        form.put("shiftsId", "S" + (nextId++));
        SHIFTS.add(form);
        return BusinessServer.reply(true, "添加成功", null);
    }

    private static synchronized Object insertWorkDates(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        // timeSetting is the picked weekdays, "{周一,周三}" as a JSON string
        String days = orEmpty(form.get("timeSetting")).replace("\"", "");
        if (days.length() <= 2) {
            return BusinessServer.fail("请选择考勤日期");
        }
        WORK_DATES.removeAll(ofStoreLive(WORK_DATES, string(form.get("commercialCode"))));
        WORK_DATES.add(form);
        return BusinessServer.reply(true, "添加成功", null);
    }

    /** The map's place search (Tencent's place/v1/suggestion) over the places it knows. */
    private static synchronized Object placeSuggestions(BusinessServer.Request request) {
        // No key parameter is read here, so requests are answered without one, unlike Tencent's
        // place suggestion service, which requires a key on every request. Each matching place is
        // returned in one list with no paging.
        String keyword = orEmpty(request.param("keyword"));
        String region = orEmpty(request.param("region"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> place : PLACES) {
            // A place is kept only when it contains the keyword in its title or address and, if a
            // region is given, its city or province equals that region. The real service, with
            // region_fix left at its default of 0, widens the search to the whole country when the
            // region has no match. This code never widens it, so a region with no match gives an
            // empty data list.
            if (!keyword.isEmpty() && (orEmpty(place.get("title")).contains(keyword) || orEmpty(place.get("address")).contains(keyword))
                    && (region.isEmpty() || region.equals(place.get("city")) || region.equals(place.get("province")))) {
                list.add(place);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", 0);
        reply.put("message", "query ok");
        reply.put("data", list);
        return reply;
    }

    // ---- marketing campaigns ------------------------------------------------------------------

    /** A red packet: a name, an amount, how many and the rule to use it. */
    private static synchronized Object insertRedPacket(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        String store = storeOfToken(string(form.get("tokenCode")));
        if (store == null) {
            return BusinessServer.fail("请先登录");
        }
        if (isEmpty(form.get("tookeenName"))) {
            return BusinessServer.fail("请填写红包名称");
        }
        if (!isPositiveNumber(form.get("markMoney")) || !isPositiveNumber(form.get("useCount"))) {
            return BusinessServer.fail("红包金额和数量须大于0");
        }
        String refusal = checkPeriod(form);
        if (refusal != null) {
            return BusinessServer.fail(refusal);
        }
        Map<String, Object> packet = new LinkedHashMap<>();
        packet.put("commTookeenId", "R" + (nextId++));
        packet.put("commercialCode", store);
        packet.put("addUserid", Users.byToken(string(form.get("tokenCode"))).userId);
        packet.put("tookeenName", form.get("tookeenName"));
        packet.put("markMoney", (long) Double.parseDouble(string(form.get("markMoney"))));
        packet.put("useCount", (long) Double.parseDouble(string(form.get("useCount"))));
        packet.put("useRule", form.get("useRule"));
        packet.put("other", form.get("other"));
        packet.put("shareUrl", form.get("shareUrl"));
        packet.put("openDate", number(form.get("openDate")));
        packet.put("overDate", number(form.get("overDate")));
        packet.put("createDate", now());
        packet.put("getCount", 0);
        packet.put("consumeCount", 0);
        packet.put("isProceed", "1");
        packet.put("state", "1");
        RED_PACKETS.add(packet);
        return BusinessServer.reply(true, "保存成功", packet.get("commTookeenId"));
    }

    /** A group buy (insertcon) or a bargain (insertBargainer): prices, people and period. */
    private static synchronized Object insertBargain(BusinessServer.Request request, String kind) {
        Map<String, Object> form = json(request);
        String store = storeOfToken(string(form.get("tokenCode")));
        if (store == null) {
            return BusinessServer.fail("请先登录");
        }
        String refusal = checkOffer(form);
        if (refusal != null) {
            return BusinessServer.fail(refusal);
        }
        Map<String, Object> offer = offer(form, store);
        offer.put("acitvityItmeId", "B" + (nextId++));
        offer.put("kind", kind);
        offer.put("sharePath", form.get("sharePath"));
        offer.put("img", form.get("sharePath"));
        BARGAINS.add(offer);
        return BusinessServer.reply(true, "保存成功", offer.get("acitvityItmeId"));
    }

    /** A flash sale (进店免费有礼 / 限时抢购). */
    private static synchronized Object insertFlashSale(BusinessServer.Request request) {
        Map<String, Object> form = json(request);
        String store = storeOfToken(string(form.get("tokenCode")));
        if (store == null) {
            return BusinessServer.fail("请先登录");
        }
        String refusal = checkOffer(form);
        if (refusal != null) {
            return BusinessServer.fail(refusal);
        }
        Map<String, Object> offer = offer(form, store);
        offer.put("purchaseId", "F" + (nextId++));
        offer.put("shareUrl", form.get("shareUrl"));
        FLASH_SALES.add(offer);
        return BusinessServer.reply(true, "保存成功", offer.get("purchaseId"));
    }

    private static String checkOffer(Map<String, Object> form) {
        if (isEmpty(form.get("title"))) {
            return "请填写活动名称";
        }
        if (!isPositiveNumber(form.get("originalPrice")) || !isPositiveNumber(form.get("joinNumber"))) {
            return "价格和人数须大于0";
        }
        if (isNumber(form.get("minimumPrice"))
                && Double.parseDouble(string(form.get("minimumPrice"))) > Double.parseDouble(string(form.get("originalPrice")))) {
            return "活动价不能高于原价";
        }
        return checkPeriod(form);
    }

    private static String checkPeriod(Map<String, Object> form) {
        return number(form.get("overDate")) < number(form.get("openDate")) ? "活动开始时间不能晚于结束时间" : null;
    }

    private static Map<String, Object> offer(Map<String, Object> form, String store) {
        Map<String, Object> offer = new LinkedHashMap<>();
        offer.put("commercialCode", store);
        offer.put("commercialId", store);
        offer.put("title", form.get("title"));
        offer.put("content", form.get("content"));
        offer.put("originalPrice", form.get("originalPrice"));
        offer.put("minimumPrice", form.get("minimumPrice"));
        offer.put("joinNunber", form.get("joinNumber"));
        offer.put("existingNunber", "0");
        offer.put("markNeed", form.get("markNeed"));
        offer.put("projectContent", form.get("projectContent"));
        offer.put("openDate", number(form.get("openDate")));
        offer.put("overDate", number(form.get("overDate")));
        offer.put("createDate", now());
        offer.put("state", "1");
        return offer;
    }

    private static List<Map<String, Object>> bargains(String store, String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> offer : ofStore(BARGAINS, store)) {
            if (kind.equals(offer.get("kind"))) {
                list.add(offer);
            }
        }
        return joined(list, "acitvityItmeId");
    }

    /** The campaigns with existingNunber, how many attendees their record holds under their id. */
    private static synchronized List<Map<String, Object>> joined(List<Map<String, Object>> campaigns, String idKey) {
        for (Map<String, Object> campaign : campaigns) {
            campaign.put("existingNunber", String.valueOf(attendeesOf(campaign.get(idKey)).size()));
        }
        return campaigns;
    }

    /** Ends a running campaign before its end date (state 2). */
    private static synchronized Object endEarly(List<Map<String, Object>> campaigns, String idKey, String id) {
        Map<String, Object> campaign = BusinessServer.findRow(campaigns, idKey, id);
        if (campaign == null) {
            return BusinessServer.fail("活动不存在");
        }
        if ("2".equals(campaign.get("state"))) {
            return BusinessServer.fail("活动已结束");
        }
        campaign.put("state", "2");
        campaign.put("isProceed", "0");
        return BusinessServer.reply(true, "活动已结束", null);
    }

    private static synchronized Object markTemplates(BusinessServer.Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> template : MARK_TEMPLATES) {
            if (equal(request.param("templateType"), template.get("templateType"))) {
                list.add(new LinkedHashMap<>(template));
            }
        }
        return BusinessServer.ok(list);
    }

    /** The store's leads by name or phone (makeParam), newest first, one page. */
    private static synchronized Object leads(BusinessServer.Request request) {
        String keyword = orEmpty(request.param("makeParam"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> lead : ofStore(LEADS, request.param("commercialCode"))) {
            if (orEmpty(lead.get("makeName")).contains(keyword) || orEmpty(lead.get("makePhone")).contains(keyword)) {
                list.add(0, lead);
            }
        }
        return BusinessServer.ok(BusinessServer.page(list, request.param("page")));
    }

    /** A lead turned into a customer (isAdd 1). */
    private static synchronized Object markLeadAdded(BusinessServer.Request request) {
        Map<String, Object> lead = BusinessServer.findRow(LEADS, "acitvityMakeId", request.param("acitvityMakeId"));
        if (lead == null) {
            return BusinessServer.fail("记录不存在");
        }
        lead.put("isAdd", "1".equals(request.param("isAdd")) ? "1" : "0");
        return BusinessServer.reply(true, "添加成功", null);
    }

    /** Who joined a campaign: by acitvityItmeId (flash sales) or activityId (the others). */
    private static synchronized Object attendees(BusinessServer.Request request) {
        String id = request.param("acitvityItmeId") != null ? request.param("acitvityItmeId") : request.param("activityId");
        return BusinessServer.ok(attendeesOf(id));
    }

    /** Copies of the attendees held under a campaign's id. */
    private static synchronized List<Map<String, Object>> attendeesOf(Object id) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> attendee : ATTENDEES) {
            if (equal(id, attendee.get("activityId"))) {
                list.add(new LinkedHashMap<>(attendee));
            }
        }
        return list;
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The store record of a code: a seeded one, or the one the owner's settlement registered. */
    private static Map<String, Object> storeOf(String commercialCode) {
        if (commercialCode == null || commercialCode.isEmpty()) {
            return null;
        }
        Map<String, Object> store = STORES.get(commercialCode);
        if (store == null) {
            for (Users.User user : Users.all()) {
                if (commercialCode.equals(AccountEndpoints.profileField(user, "commercialCode"))) {
                    store = newStore(commercialCode);
                    store.put("commName", AccountEndpoints.profileField(user, "commercialName"));
                    store.put("personName", AccountEndpoints.profileField(user, "realName"));
                    store.put("commPhone", user.phone);
                    break;
                }
            }
        }
        return store;
    }

    private static Map<String, Object> newStore(String commercialCode) {
        Map<String, Object> store = new LinkedHashMap<>();
        store.put("commercialId", "S" + commercialCode);
        store.put("commercialCode", commercialCode);
        store.put("createDate", now());
        STORES.put(commercialCode, store);
        return store;
    }

    /** The store of the session a token belongs to. */
    private static String storeOfToken(BusinessServer.Request request) {
        return storeOfToken(request.token());
    }

    private static synchronized String storeOfToken(String token) {
        Users.User user = Users.byToken(token);
        if (user == null) {
            return null;
        }
        Object code = AccountEndpoints.profileField(user, "commercialCode");
        return code != null ? String.valueOf(code) : "C" + user.userId;
    }

    private static List<Map<String, Object>> ofStoreLive(List<Map<String, Object>> records, String commercialCode) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : records) {
            if (commercialCode != null && commercialCode.equals(record.get("commercialCode"))) {
                list.add(record);
            }
        }
        return list;
    }

    /** Copies of the records of one store. */
    private static List<Map<String, Object>> ofStore(List<Map<String, Object>> records, String commercialCode) {
        return copies(ofStoreLive(records, commercialCode));
    }

    private static List<Map<String, Object>> copies(List<Map<String, Object>> records) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : records) {
            list.add(new LinkedHashMap<>(record));
        }
        return list;
    }

    /** Milliseconds, each call later than the one before. */
    private static synchronized long now() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    /** The day of a time as the app writes it: "2024-5-8" or "2024-05-08". */
    private static String dayString(long millis) {
        Calendar calendar = Calendar.getInstance(ZONE);
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** How many days the time is after the day ("yyyy-M-d"). */
    private static long dayOffset(long millis, String day) {
        String[] parts = day.trim().split("-");
        Calendar calendar = Calendar.getInstance(ZONE);
        calendar.clear();
        calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        return Math.floorDiv(millis - calendar.getTimeInMillis(), 24L * 3600 * 1000);
    }

    /** Turns the price fields into the numbers the lists answer with. */
    private static void prices(Map<String, Object> form) {
        if (form.get("productMoney") != null) {
            form.put("productMoney", Double.parseDouble(string(form.get("productMoney"))));
        }
    }

    private static void numbers(Map<String, Object> form, String... keys) {
        for (String key : keys) {
            Object value = form.get(key);
            form.put(key, isNumber(value) ? (Object) (long) Double.parseDouble(string(value)) : null);
        }
    }

    private static long number(Object value) {
        return isNumber(value) ? (long) Double.parseDouble(string(value)) : 0;
    }

    private static boolean isNumber(Object value) {
        if (value instanceof Number) {
            return true;
        }
        try {
            Double.parseDouble(String.valueOf(value).trim());
            return value != null;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean isPositiveNumber(Object value) {
        return isNumber(value) && Double.parseDouble(string(value)) > 0;
    }

    private static boolean isEmpty(Object value) {
        return value == null || String.valueOf(value).trim().isEmpty();
    }

    private static boolean equal(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    /** A query parameter; the app writes a missing one as "null". */
    private static String param(BusinessServer.Request request, String name) {
        String value = request.param(name);
        return value == null || "null".equals(value) ? "" : value;
    }

    private static String orEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static String string(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    /** The JSON body as a map; whole numbers stay whole (dates are milliseconds). */
    private static Map<String, Object> json(BusinessServer.Request request) {
        if (request.body == null || request.body.length == 0) {
            return new LinkedHashMap<>();
        }
        JsonElement element = new JsonParser().parse(new String(request.body, StandardCharsets.UTF_8));
        return element.isJsonObject() ? object(element.getAsJsonObject()) : new LinkedHashMap<>();
    }

    private static Map<String, Object> object(JsonObject json) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            map.put(entry.getKey(), value(entry.getValue()));
        }
        return map;
    }

    private static Object value(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            return object(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(value(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            BigDecimal number = primitive.getAsBigDecimal();
            return number.stripTrailingZeros().scale() <= 0 ? (Object) number.longValue() : (Object) number.doubleValue();
        }
        return primitive.getAsString();
    }
}
