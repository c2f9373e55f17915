package app.checks;

import app.platform.PropertyErrors;

/** PropertyErrors under the name the settings builders use. */
public final class SettingsErrors extends PropertyErrors {
}
