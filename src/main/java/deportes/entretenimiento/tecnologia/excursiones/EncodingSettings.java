/*
 * A Segment that also serves as an EncodingSpec, adding no members of its own.
 */
package deportes.entretenimiento.tecnologia.excursiones;

import framework.base.params.spec.EncodingSpec;

public class EncodingSettings extends Segment implements EncodingSpec
{
}
