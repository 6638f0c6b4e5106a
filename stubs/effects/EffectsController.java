// Stand-in for an SDK-internal effects controller, under the name CallbackAdapter uses: only its
// operation type.
package effects;

public interface EffectsController {
    interface Operation {
        void complete();
    }
}
