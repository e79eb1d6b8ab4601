/*
 * Groups TlvElement objects by tag into a map from each tag to a list kept in arrival order. The
 * constructor fills the map once, and add extends it later. getSingle returns the stored element
 * itself, while getCopies and getAll build new elements from each buffer's bytes, so edits to
 * those results leave the index unchanged. A map left null by a null constructor argument reads as
 * empty everywhere.
 */
package com.lorririo.strings;

import java.util.ArrayList;
import java.util.HashMap;

public class TagIndex {
    public HashMap<Integer, ArrayList<TlvElement>> elementsByTag;

    /**
     * Equal tags share one list in input order. For tags 5, 7, 5 the map holds 5 with the first
     * and third element, and 7 with the second.
     */
    public TagIndex(ArrayList<TlvElement> al) {
        if (al != null) {
            elementsByTag = new HashMap<>(al.size());

            for (int i = 0; i < al.size(); i++) {
                TlvElement tlvElement = al.get(i);

                int tag = tlvElement.getTag();
                if (elementsByTag.containsKey(tag)) {
                    elementsByTag.get(tag).add(tlvElement);
                } else {
                    ArrayList<TlvElement> al1 = new ArrayList<>();
                    al1.add(tlvElement);
                    elementsByTag.put(tag, al1);
                }
            }
        }
    }

    /**
     * The argument is ignored; add uses this as the list factory for computeIfAbsent.
     */
    public static ArrayList createList(Integer i) {
        return new ArrayList<>();
    }

    public boolean isEmpty() {
        return elementsByTag == null || elementsByTag.isEmpty();
    }

    public void add(TlvElement te) {
        if (elementsByTag == null) {
            elementsByTag = new HashMap<>();
        }
        elementsByTag.computeIfAbsent(te.getTag(), integer -> createList(integer)).add(te);
    }

    /**
     * Throws a plain Exception when the tag maps to more than one element, and returns null when
     * the tag is absent.
     */
    public TlvElement getSingle(int tag) throws Exception {
        if (elementsByTag != null && elementsByTag.containsKey(tag)) {
            ArrayList<TlvElement> al = elementsByTag.get(tag);
            if (al != null) {
                if (al.size() != 1) {
                    throw new Exception();
                }
                return al.get(0);
            }
        }
        return null;
    }

    /**
     * Element order follows HashMap key iteration, not insertion order.
     */
    public ArrayList<TlvElement> getAll() {
        if (elementsByTag != null) {
            ArrayList<TlvElement> al = new ArrayList<>();
            for (Integer i : elementsByTag.keySet()) {
                ArrayList<TlvElement> tlvCopies = getCopies(i);
                if (tlvCopies != null) {
                    al.addAll(tlvCopies);
                }
            }
            return al;
        }
        return null;
    }

    public ArrayList<TlvElement> getCopies(int tag) {
        if (elementsByTag != null && elementsByTag.containsKey(tag)) {

            ArrayList<TlvElement> al = elementsByTag.get(tag);
            if (al != null) {
                ArrayList<TlvElement> alCopy = new ArrayList<>(al.size());
                for (TlvElement te : al) {
                    alCopy.add(new TlvElement(te));
                }
                return alCopy;
            }
        }
        return null;
    }
}
