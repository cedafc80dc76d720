/*
 * Four reward kinds, with UNKNOWN declared first so its ordinal is 0.
 */
package com.anchorfree.kraken.client;

public enum RewardType {

    UNKNOWN,

    AWARD,

    ACHIEVEMENT,

    USERS
}
