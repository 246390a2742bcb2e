/*
 * A contract for list-backed containers: read the whole list, its size or one element, add and
 * remove by element or index, check membership, and replace elements individually or in bulk.
 */
package com.mt.campusstation.View.adapter;

import java.util.List;

public interface DataIO<T> {

    public List<T> getAll();

    public int getSize();

    public void add(T t);

    public void addAt(int position, T t);

    public void addAll(List<T> listData);

    public void addAllAt(int position, List<T> listData);

    public void removeAt(int position);

    public void remove(T t);

    public void removeAll(List<T> listData);

    public void clear();

    public boolean contains(T t);

    public T get(int posistion);

    /**
     * Takes the new element first and the element it replaces second.
     */
    public void replace(T newT, T oldT);

    public void replaceAt(int position, T t);

    public void replaceAll(List<T> listData);
}
