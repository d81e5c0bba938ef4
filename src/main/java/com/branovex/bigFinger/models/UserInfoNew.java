/*
 * Immutable pair of account flags, plain membership and ad-free membership. AccountSaver builds it
 * from stored preferences, with each missing flag read as false.
 */
package com.branovex.bigFinger.models;

public class UserInfoNew {
    private final boolean member;
    private final boolean addsFreeMember;

    public UserInfoNew(boolean member, boolean addsFreeMember) {
        this.member = member;
        this.addsFreeMember = addsFreeMember;
    }

    public boolean isMember() {
        return member;
    }

    public boolean isAddsFreeMember() {
        return addsFreeMember;
    }
}
