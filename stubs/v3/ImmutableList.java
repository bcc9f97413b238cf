/*
 * Stand-in for the shrunk immutable list: l(E) gives a list of that one element.
 */
package v3;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;

public final class ImmutableList<E> extends AbstractList<E> {
    private final List<E> elements;

    private ImmutableList(List<E> elements) {
        this.elements = elements;
    }

    public static <E> ImmutableList<E> l(E element) {
        return new ImmutableList<>(Collections.singletonList(element));
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
