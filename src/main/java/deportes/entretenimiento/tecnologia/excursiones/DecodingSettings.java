/*
 * A Segment that also serves as a DecodingSpec, adding no members of its own.
 */
package deportes.entretenimiento.tecnologia.excursiones;

import framework.base.params.spec.DecodingSpec;

public class DecodingSettings extends Segment implements DecodingSpec
{
}
