package K5;

import kotlinx.coroutines.CoroutineScope;

/** R8's name for kotlinx.coroutines.CoroutineScope, as the application-wide scope the components provide. */
public interface B_2 extends CoroutineScope {
}
