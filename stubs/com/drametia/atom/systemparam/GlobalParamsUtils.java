/*
 * Stand-in for the host's global parameters, kept by name for this run.
 */
package com.drametia.atom.systemparam;

import java.util.HashMap;
import java.util.Map;

public class GlobalParamsUtils {

    public static final String ONLY_PUT_QUOTAS = "ONLY_PUT_QUOTAS";

    private static final Map<String, Object> params = new HashMap<>();

    public static void putParams(Map<String, Object> values) {
        params.putAll(values);
    }

    public static void setOnlyPutQuotasStatus(boolean status) {
        params.put(ONLY_PUT_QUOTAS, status);
    }

    public static boolean isOnlyPutQuotasStatus() {
        return Boolean.TRUE.equals(params.get(ONLY_PUT_QUOTAS));
    }
}
