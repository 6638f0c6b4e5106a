package async;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines.CoroutineScope under this name (the receiver of LoadSuggestionCoroutine). */
public interface Scope extends CoroutineScope {
}
