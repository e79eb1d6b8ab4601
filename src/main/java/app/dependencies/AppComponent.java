/*
 * Entry-point interface handing out two repositories and a module component built from a context;
 * each getter may return null.
 */
package app.dependencies;

import android.content.Context;

import data.Repository;
import inject.EntryComponent;
import modules.ModuleComponent;
import androidx.annotation.Nullable;

@EntryComponent
public interface AppComponent {

	@Nullable Repository getDataRepository();

	@Nullable Repository getCoreRepository();

	@Nullable ModuleComponent getModuleComponent(@Nullable Context context);
}
