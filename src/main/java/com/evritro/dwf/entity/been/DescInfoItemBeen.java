/*
 * Plain bean filled from JSON for one row of the records list; DescInfoRecordAdapter reads every
 * field to build that row's text.
 */
package com.evritro.dwf.entity.been;

/**
 * One apprentice record: who, when they joined, whether they count as valid, how many apprentices
 * of their own they brought and what they earned their master.
 */
public class DescInfoItemBeen {

    private String nick;
    /**
     * Kept as text and shown in the row unchanged.
     */
    private String time;
    /**
     * Chooses between the two status labels in the row.
     */
    private boolean valid;
    private int descCount;
    /**
     * Text rather than a number, so the row shows it exactly as received, before the currency
     * suffix.
     */
    private String income;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public int getDescCount() {
        return descCount;
    }

    public void setDescCount(int descCount) {
        this.descCount = descCount;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
