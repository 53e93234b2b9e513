package com.obranix.youchezu.enums;

/**
 * Sort options of the shop's goods list.
 */
public enum ShoopSortEnums {
    SALES_VOLUME("销量"),
    PRICE_UP("价格从低到高"),
    PRICE_DOWN("价格从高到低");

    /**
     * This is the label shown for the option, not the constant's name().
     */
    private final String name;

    ShoopSortEnums(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
