/*
 * Maps experiment names to suppliers that read the current value from AbTestServiceImpl, and turns
 * a list of names into a map from name to string value. registerSuppliers fills the shared static
 * map and must run before any lookup; until then every lookup yields an empty map. Suppliers are
 * evaluated at lookup time, not at registration, so each call reflects the service's state at that
 * moment. Most entries are boolean flags reported as 1 or 0. A few entries return an int from the
 * service, and a few return the constant 1.
 */
package com.oblalor.android.service;

import android.text.TextUtils;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.function.Supplier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbTestRegistry {

    /**
     * Shared by registration and lookup and keyed by experiment name, so each name resolves to
     * exactly one supplier.
     */
    private static final Map<String, Supplier<Integer>> suppliers = new HashMap<>();

    /**
     * Calling this again replaces each entry with an equivalent supplier, so the map never grows
     * beyond one entry per key.
     */
    public static void registerSuppliers() {
        suppliers.put("inquiry_price_abtest", new Supplier<Integer>() {
            @Override
            public Integer get() {
                // Boolean flags are encoded as 1 when on and 0 when off; getAbTestValues later
                // turns these into the strings "1" and "0".
                return AbTestServiceImpl.getInstance().isInquiryPriceAbTest() ? 1 : 0;
            }
        });

        suppliers.put("buyer_direct_appointment", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return AbTestServiceImpl.getInstance().isBuyerDirectAppointment() ? 1 : 0;
            }
        });

        suppliers.put("", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return Integer.parseInt(AbTestServiceImpl.getInstance().getAbTestGroup());
            }
        });

        suppliers.put("strict_selection", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return AbTestServiceImpl.getInstance().isStrictSelection() ? 1 : 0;
            }
        });

        suppliers.put("index_search_recommend", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return AbTestServiceImpl.getInstance().isIndexSearchRecommend() ? 1 : 0;
            }
        });
        suppliers.put("change_to_baomai", new Supplier<Integer>() {
            @Override
            public Integer get() {
                // Unlike the boolean entries, this passes through whatever int the service
                // reports, so values other than 0 and 1 can appear.
                return AbTestServiceImpl.getInstance().getChangeToBaomaiValue();
            }
        });
        suppliers.put("login_abtest", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return AbTestServiceImpl.getInstance().isLoginAbTest() ? 1 : 0;
            }
        });

        suppliers.put("index_recommend", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return AbTestServiceImpl.getInstance().isIndexRecommend() ? 1 : 0;
            }
        });
        // Same 1/0 encoding as the other flags, written as a lambda that delegates to
        // searchCityValue.
        suppliers.put("search_city", (Supplier<Integer>) () -> searchCityValue());
        suppliers.put("new_center", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return AbTestServiceImpl.getInstance().isNewCenter() ? 1 : 0;
            }
        });

        suppliers.put("", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return AbTestServiceImpl.getInstance().isAbTestEnabled() ? 1 : 0;
            }
        });

        suppliers.put("detail_im_consult", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return AbTestServiceImpl.getInstance().isDetailImConsult() ? 1 : 0;
            }
        });

        suppliers.put("vehicle_risk", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return AbTestServiceImpl.getInstance().isVehicleRisk() ? 1 : 0;
            }
        });

        suppliers.put("recommend_similarity", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return AbTestServiceImpl.getInstance().isRecommendSimilarity() ? 1 : 0;
            }
        });

        suppliers.put("collection_filter", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return AbTestServiceImpl.getInstance().isCollectionFilter() ? 1 : 0;
            }
        });

        suppliers.put("list_search_recommend", new Supplier<Integer>() {
            @Override
            public Integer get() {
                // Also an int passed through unchanged from the service rather than a 1/0 flag.
                return AbTestServiceImpl.getInstance().getListSearchRecommendValue();
            }
        });

        suppliers.put("simple_detail", new Supplier<Integer>() {
            @Override
            public Integer get() {
                // Fixed at 1 regardless of any service state, so callers always see "1" for this
                // name.
                return 1;
            }
        });

        suppliers.put("search_box", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return 1;
            }
        });

        suppliers.put("curtain", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return AbTestServiceImpl.getInstance().isCurtain() ? 1 : 0;
            }
        });

        suppliers.put("list_tags", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return AbTestServiceImpl.getInstance().isListTags() ? 1 : 0;
            }
        });

        suppliers.put("subsidy_icon", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return AbTestServiceImpl.getInstance().isSubsidyIcon() ? 1 : 0;
            }
        });

        suppliers.put("open_sales_consultant", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return AbTestServiceImpl.getInstance().isOpenSalesConsultant() ? 1 : 0;
            }
        });

        suppliers.put("new_price_coupon", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return AbTestServiceImpl.getInstance().isNewPriceCoupon() ? 1 : 0;
            }
        });

        suppliers.put("bar_optimize_ab", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return 1;
            }
        });

        suppliers.put("min_program_sale", new Supplier<Integer>() {
            @Override
            public Integer get() {
                return AbTestServiceImpl.getInstance().isMinProgramSale() ? 1 : 0;
            }
        });
    }

    private static Integer searchCityValue() {
        return AbTestServiceImpl.getInstance().isSearchCity() ? 1 : 0;
    }

    /**
     * Returns null, not an empty map, when the list is null or empty. Empty names and names with
     * no registered supplier are skipped, so the result holds only known names. For example,
     * ["strict_selection", "unknown"] with the strict-selection flag on yields
     * {strict_selection="1"}. A name listed twice just rewrites the same entry.
     */
    public static Map<String, String> getAbTestValues(List<String> abTestNames) {
        if (EmptyUtil.isEmpty(abTestNames)) {
            return null;
        }
        Map<String, String> abTestValues = new HashMap<>();

        for (String abTestName : abTestNames) {
            if (!TextUtils.isEmpty(abTestName) && suppliers.get(abTestName) != null) {
                // The supplier runs here, at lookup time, and its Integer is stored as a decimal
                // string.
                abTestValues.put(abTestName, suppliers.get(abTestName).get().toString());
            }
        }
        return abTestValues;
    }

    /**
     * 按 key 取 AB 值，同 getAbTestValues
     */
    public static Map<String, String> getAbByKeys(List<String> keys) {
        // Pure alias that behaves exactly like getAbTestValues, including the null result for an
        // empty list.
        return getAbTestValues(keys);
    }

    /**
     * 按 key 取 AB 信息，同 getAbTestValues
     */
    public static Map<String, String> getAbTestInfos(List<String> keys) {
        return getAbTestValues(keys);
    }
}
