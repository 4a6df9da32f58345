-- Stand-ins for the maker's Oracle packages that the DAOs call (not in the first commit), as
-- MariaDB ORACLE-mode packages: each takes the parameters its call passes and does the work its
-- name and callers make plain.
SET sql_mode=ORACLE;
DELIMITER //
DELIMITER ;
-- issue 17
DELIMITER //
-- stand-in for p_nc_sys: the database date as text, full (date and time) and short (date)
CREATE OR REPLACE PACKAGE p_nc_sys AS
	FUNCTION fun_date2charf(d DATE) RETURN VARCHAR2;
	FUNCTION fun_date2chars(d DATE) RETURN VARCHAR2;
END;
//
CREATE OR REPLACE PACKAGE BODY p_nc_sys AS
	FUNCTION fun_date2charf(d DATE) RETURN VARCHAR2 AS
	BEGIN
		RETURN TO_CHAR(d, 'YYYY-MM-DD HH24:MI:SS');
	END;
	FUNCTION fun_date2chars(d DATE) RETURN VARCHAR2 AS
	BEGIN
		RETURN TO_CHAR(d, 'YYYY-MM-DD');
	END;
END;
//
DELIMITER ;
