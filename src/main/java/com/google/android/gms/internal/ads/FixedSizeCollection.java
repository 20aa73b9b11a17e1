package com.google.android.gms.internal.ads;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Spliterator;

import compat.ApiCompat;

/**
 * A collection with a fixed size.
 * <p>
 * <p>Any attempt to change the size of the collection will always yield an {@link
 * UnsupportedOperationException}, including through public methods such as {@link #add}.
 */
public abstract class FixedSizeCollection<E extends Object> extends AbstractCollection<E>
        implements Serializable {
    /**
     * If the collection is empty, toArray() returns this shared array itself.
     */
    public static final Object[] EMPTY_ARRAY = {};

    public abstract CollectionView view();

    /**
     * This is only called when backingArray() is non-null. A subclass that returns an array must
     * override this and endIndex(), or toArray throws.
     */
    public int startIndex() {
        throw new UnsupportedOperationException();
    }

    public int endIndex() {
        throw new UnsupportedOperationException();
    }

    public abstract boolean isPartial();

    public abstract boolean contains(Object object);

    public abstract ElementIterator elementIterator();

    @Override
    public final Spliterator<E> spliterator() {
        return ApiCompat.createSpliterator(this);
    }

    /**
     * Returning null means toArray has no array to slice, so it fills a new one through writeTo.
     */
    public Object[] backingArray() {
        return null;
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final <T extends Object> T[] toArray(T[] other) {
        Objects.requireNonNull(other);
        int size = size();
        int otherSize = other.length;
        if (otherSize < size) {
            Object[] internal = backingArray();
            if (internal != null) {
                // This copies [startIndex, endIndex) into an array of the caller's runtime type,
                // and writeTo is skipped.
                return (T[]) Arrays.copyOfRange(internal, startIndex(), endIndex(), other.getClass());
            }
            if (otherSize != 0) {
                // The array is cut to length 0 first, so the sized copy below keeps only the
                // caller's component type and none of its elements.
                other = Arrays.copyOf(other, 0);
            }
            other = Arrays.copyOf(other, size);
        } else if (otherSize > size) {
            // Following the Collection.toArray contract, the slot just after the last element is
            // set to null.
            other[size] = null;
        }
        writeTo(other, 0);
        return other;
    }

    public abstract int writeTo(Object[] destination, int offset);

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final boolean addAll(Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final boolean removeAll(Collection<?> oldElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final boolean retainAll(Collection<?> elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the collection unmodified.
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
