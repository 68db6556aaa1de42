/*
 * Defines the thirteen named track types as constants, with a name string that becomes the
 * tracking_type of a track. A static block fills two lists: names holds only the first seven (app
 * start and end, activate, startup, launch, pageload, timeOnPage), and containsName checks against
 * it so StatisticHelper can flush those at once. types holds all thirteen, and getTypes returns
 * their names as a fresh list.
 */
package com.torsavex.awesome.growing2;

import java.util.ArrayList;
import java.util.List;

public class StatisticTrackType {
    public static final StatisticTrackType APP_START = new StatisticTrackType("appStart");
    public static final StatisticTrackType APP_END = new StatisticTrackType("appEnd");
    public static final StatisticTrackType ACTIVATE = new StatisticTrackType("activate");
    public static final StatisticTrackType STARTUP = new StatisticTrackType("startup");
    public static final StatisticTrackType LAUNCH = new StatisticTrackType("launch");
    public static final StatisticTrackType PAGE_LOAD = new StatisticTrackType("pageload");
    public static final StatisticTrackType TIME_ON_PAGE = new StatisticTrackType("timeOnPage");
    public static final StatisticTrackType CLICK = new StatisticTrackType("click");
    public static final StatisticTrackType SHOW = new StatisticTrackType("show");
    public static final StatisticTrackType BESEEN = new StatisticTrackType("beseen");
    public static final StatisticTrackType INPUT = new StatisticTrackType("input");
    public static final StatisticTrackType MONITOR = new StatisticTrackType("monitor");
    public static final StatisticTrackType SUBMIT = new StatisticTrackType("submit");

    /**
     * These initializers run after the constants above and before the static block, which is the
     * order the block needs to call getName on them.
     */
    private static List<String> names = new ArrayList<>();
    private static List<StatisticTrackType> types = new ArrayList<>();

    static {
        names.add(APP_START.getName());
        names.add(APP_END.getName());
        names.add(ACTIVATE.getName());
        names.add(STARTUP.getName());
        names.add(LAUNCH.getName());
        names.add(PAGE_LOAD.getName());
        names.add(TIME_ON_PAGE.getName());

        types.add(APP_START);
        types.add(APP_END);
        types.add(ACTIVATE);
        types.add(STARTUP);
        types.add(LAUNCH);
        types.add(PAGE_LOAD);
        types.add(TIME_ON_PAGE);
        types.add(CLICK);
        types.add(SHOW);
        types.add(BESEEN);
        types.add(INPUT);
        types.add(MONITOR);
        types.add(SUBMIT);
    }

    private String name;

    /**
     * The constructor is public, but new instances are added to neither list, so containsName does
     * not match their names.
     */
    public StatisticTrackType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static List<String> getNames() {
        // Returns the live list, so anything added to it changes what containsName accepts.
        return names;
    }

    public static List<String> getTypes() {
        List<String> list = new ArrayList<>();
        for (StatisticTrackType type : types) {
            list.add(type.getName());
        }
        return list;
    }

    public static boolean containsName(String type) {
        // Uses exact, case-sensitive equals. For example, "pageload" is true, while "click" and
        // null are false.
        return names.contains(type);
    }


}
