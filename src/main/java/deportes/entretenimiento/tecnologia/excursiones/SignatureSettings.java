/*
 * A Segment that also serves as a SignatureSpec, adding no members of its own.
 */
package deportes.entretenimiento.tecnologia.excursiones;

import framework.base.params.spec.SignatureSpec;

public class SignatureSettings extends Segment implements SignatureSpec
{
}
