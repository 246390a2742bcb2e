/*
 * Serializable holder for order summary data: per-entry amounts, a list of totals, and two string
 * grids, each stored beside a list of column names. It only stores and returns references, with no
 * computation or checks.
 */
package com.mt.campusstation.bean.score;

import java.io.Serializable;
import java.util.List;

public class ClothesOrderList implements Serializable{

    private List<AmountBean> Amount;
    /**
     * The totals are a list rather than one value, and nothing here ties the list's length or sums
     * to the Amount entries.
     */
    private List<Double> TotalAmount;
    private List<String> ColNames;
    /**
     * Each inner list is one row of strings, and nothing checks that a row has as many cells as
     * ColNames has names. The same holds for SizeCollect against SizeColName.
     */
    private List<List<String>> PersonData;
    private List<String> SizeColName;
    private List<List<String>> SizeCollect;

    public List<AmountBean> getAmount() {
        return Amount;
    }

    public void setAmount(List<AmountBean> Amount) {
        this.Amount = Amount;
    }

    public List<Double> getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(List<Double> TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public List<String> getColNames() {
        return ColNames;
    }

    public void setColNames(List<String> ColNames) {
        this.ColNames = ColNames;
    }

    public List<List<String>> getPersonData() {
        return PersonData;
    }

    public void setPersonData(List<List<String>> PersonData) {
        this.PersonData = PersonData;
    }

    public List<String> getSizeColName() {
        return SizeColName;
    }

    public void setSizeColName(List<String> SizeColName) {
        this.SizeColName = SizeColName;
    }

    public List<List<String>> getSizeCollect() {
        return SizeCollect;
    }

    public void setSizeCollect(List<List<String>> SizeCollect) {
        this.SizeCollect = SizeCollect;
    }

    /**
     * One amount line: a name, a double total, an int quantity and a student id string. Total is
     * not derived from Qty here.
     */
    public static class AmountBean {
        private String Name;
        private double Total;
        private int Qty;
        private String StudentId;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public double getTotal() {
            return Total;
        }

        public void setTotal(double Total) {
            this.Total = Total;
        }

        public int getQty() {
            return Qty;
        }

        public void setQty(int Qty) {
            this.Qty = Qty;
        }

        public String getStudentId() {
            return StudentId;
        }

        public void setStudentId(String studentId) {
            StudentId = studentId;
        }
    }
}
