/*
 * Its four untyped fields serve two uses, depending on the constructor. With the four-argument
 * form, a_8 casts the fields back to their types and forwards them to owner's b.b. With the
 * no-argument form, the fields hold a pool, an ArrayMap of edges, a list and a set, and visit
 * sorts nodes depth-first. visit casts edges to ArrayMap, so it relies on the no-argument form.
 */
package app.compat;

import com.google.android.gms.internal.ads.KG;
import com.google.android.gms.internal.ads.OH;
import com.google.android.gms.internal.ads.TG;
import com.google.android.gms.internal.ads.aH;
import com.google.android.gms.internal.ads.eC;
import com.google.android.gms.internal.ads.iA;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.collection.ArrayMap;

public final class DependencyGraph implements OH {
    /**
     * In the no-argument form, maps each node to the ArrayList of nodes it depends on. A node with
     * no entry has no dependencies.
     */
    public final Object edges;
    public final Object owner;
    public final Object sorted;
    public final Object visiting;

    public DependencyGraph(eC owner, TG edges, KG sorted, iA visiting) {
        this.owner = owner;
        this.edges = edges;
        this.sorted = sorted;
        this.visiting = visiting;
    }

    public DependencyGraph() {
        this.owner = new androidx.core.util.Pools.SimplePool(10);
        this.edges = new ArrayMap();
        this.sorted = new ArrayList();
        this.visiting = new HashSet();
    }

    @Override
    public final void a_8() throws aH {
        ((eC) owner).b.b((TG) edges, (KG) sorted, (iA) visiting);
    }

    /**
     * Appends obj to arrayList only after all its dependencies. arrayList holds finished nodes;
     * hashSet holds nodes on the current recursion path. With edges A→[B] and B→[C], visiting A
     * appends C, then B, then A.
     */
    public final void visit(Object obj, ArrayList arrayList, HashSet hashSet) {
        if (arrayList.contains(obj)) {
            return;
        }
        // A node already on the current path means a cycle, as with A→B→A.
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        } else {
            hashSet.add(obj);
            ArrayList arrayList2 = (ArrayList) ((ArrayMap) edges).getOrDefault(obj, null);
            if (arrayList2 != null) {
                int size = arrayList2.size();
                for (int i = 0; i < size; i++) {
                    visit(arrayList2.get(i), arrayList, hashSet);
                }
            }
            // Removing obj before appending keeps hashSet limited to the active path. A node
            // reached again by a second route is then stopped by the arrayList check, not reported
            // as a cycle.
            hashSet.remove(obj);
            arrayList.add(obj);
        }
    }
}
