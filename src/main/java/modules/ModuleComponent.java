package modules;

/** The dependencies of one module. */
public interface ModuleComponent {
}
