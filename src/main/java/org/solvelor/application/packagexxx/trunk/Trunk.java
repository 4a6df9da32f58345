/*
 * Concrete trunk business object that only forwards its constructors to BaseTrunk.
 */
package org.solvelor.application.packagexxx.trunk;

import org.solvelor.application.packagexxx.trunk.bean.TrunkForm;

public class Trunk extends BaseTrunk
{

    public Trunk()
    {
    }

    public Trunk(TrunkForm form)
    {
        super(form);
    }
}
