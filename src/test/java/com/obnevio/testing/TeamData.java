package com.obnevio.testing;

import standin.TeamEndpoints;
import standin.Users;

/**
 * The team a test runs on, as the back office holds it: headquarters with two agents (one in
 * Guangzhou, one in Shenzhen), members, two stores of the Guangzhou agent (one in each city),
 * two instruments in the first store and two starts of one of them with the shares of their
 * profit. The stand-in server keeps its data for the whole run, so every id carries the key
 * made from the signed-in user's phone.
 */
public final class TeamData {

    public final Users.User manager;
    public final Users.User agent;
    /** Headquarters (the manager's authorized team), the Guangzhou and the Shenzhen agent. */
    public final String hq;
    public final String agentCompany;
    public final String otherAgent;
    /** The store in Guangzhou with the instruments, and the one in Shenzhen. */
    public final String store;
    public final String otherStore;
    public final String device;
    public final String firstUse;

    private TeamData(String key, Users.User manager, Users.User agent, String firstUse) {
        this.manager = manager;
        this.agent = agent;
        this.hq = "T" + key;
        this.agentCompany = "A" + key;
        this.otherAgent = "B" + key;
        this.store = "C" + key + "1";
        this.otherStore = "C" + key + "2";
        this.device = "D" + key + "1";
        this.firstUse = firstUse;
    }

    /** The signed-in manager (phone) of headquarters and the team under it; the starts happened at the times given. */
    public static TeamData seed(String phone, long firstStart, long secondStart) {
        String key = phone.substring(phone.length() - 4);
        String hq = "T" + key;
        String agentCompany = "A" + key;
        Users.User manager = TeamSupport.signIn(phone, "王经理", hq, "悦颜总部");
        Users.User agent = Users.register("137" + phone.substring(3), "secret1");
        TeamEndpoints.addCompany(hq, "悦颜总部", "王总", "02000000001", "广东省", "广州市", null);
        TeamEndpoints.addCompany(agentCompany, "广州代理", "张代理", "02000000002", "广东省", "广州市", hq);
        TeamEndpoints.addCompany("B" + key, "深圳代理", "陈代理", "07550000003", "广东省", "深圳市", hq);
        TeamEndpoints.addMember(manager, hq, "王经理", "DUTY_JL", "经理");
        TeamEndpoints.addMember(agent, agentCompany, "张代理", "DUTY_DL", "代理");
        TeamEndpoints.addStore("C" + key + "1", "花园美容院", "广州市天河区体育西路1号", "02011111111", "刘店长",
                agentCompany, agent.userId, "广东省", "广州市");
        TeamEndpoints.addStore("C" + key + "2", "海岸美容院", "深圳市南山区海岸城2号", "07552222222", "何店长",
                agentCompany, agent.userId, "广东省", "深圳市");
        TeamEndpoints.addDevice("D" + key + "1", "水光仪", "C" + key + "1", firstStart - 86_400_000L);
        TeamEndpoints.addDevice("D" + key + "2", "射频仪", "C" + key + "1", firstStart - 86_400_000L);
        String first = TeamEndpoints.addUse("D" + key + "1", firstStart, 200, "顾客甲", "13711112222", "水光补水");
        TeamEndpoints.addShare(first, agent, 10);
        TeamEndpoints.addShare(first, manager, 5);
        String second = TeamEndpoints.addUse("D" + key + "1", secondStart, 100, "顾客乙", "13733334444", "水光补水");
        TeamEndpoints.addShare(second, agent, 10);
        TeamEndpoints.addShare(second, manager, 5);
        return new TeamData(key, manager, agent, first);
    }
}
